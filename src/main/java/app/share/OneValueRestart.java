/*
 * Serves as the restart callback for a composable that takes one owner object: when invoked with a
 * Composer, it calls that composable again with the same owner and the saved flags. Kinds 0 to 2
 * restart LargePhotosSettings, PurchaseScreen or ThemeWrapper with a SendViewModel owner. Any
 * other kind restarts QrCodeImage with a FramePixels owner.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import com.dornerix.core.FramePixels;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OneValueRestart implements Function2 {
    public final int kind;
    /**
     * Its type depends on kind. A mismatch fails the cast only when invoke runs, not when the
     * object is built.
     */
    public final Object owner;
    public final int flags;

    public OneValueRestart(int flags, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                // Every branch forces the lowest bit of flags before updateChangedFlags. changedArg is
                // only unboxed, so a null changedArg throws.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenHelpers.LargePhotosSettings((SendViewModel) owner, $composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenHelpers.PurchaseScreen((SendViewModel) owner, $composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppScreens.ThemeWrapper((SendViewModel) owner, $composer, changed);
                return Unit.INSTANCE;
            }
            // Covers every kind outside 0 to 2, negative kinds included, so any such kind casts
            // owner to FramePixels and draws the QR image.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppScreens.QrCodeImage((FramePixels) owner, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
