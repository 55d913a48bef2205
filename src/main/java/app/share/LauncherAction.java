/*
 * Starts an activity-result launcher with an input chosen by kind, and returns Unit. Kinds 0 and 2
 * launch with null, kind 1 launches with a one-element MIME type array that matches any type, and
 * every other kind launches with the camera permission name.
 */
package app.share;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LauncherAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;
    public final int kind;

    public LauncherAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                launcher.launch(null);
                return Unit.INSTANCE;
            }
            case 1: {
                String[] types = new String[]{"*/*"};
                launcher.launch(types);
                return Unit.INSTANCE;
            }
            case 2: {
                launcher.launch(null);
                return Unit.INSTANCE;
            }
        }
        // Reached by any kind other than 0, 1 or 2, for example 3 or -1.
        launcher.launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
