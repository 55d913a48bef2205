/*
 * Redraws one settings row from values fixed at construction each time it is invoked with a
 * Composer and a boxed change mask.
 */
package app.share;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Forwards the stored icon, title, subtitle, enabled flag and click action to
 * AppScreens.SettingsItem. Before the call, flags is ORed with 1 and passed through updateChangedFlags.
 */
public final class SettingsItemRestart implements Function2 {
    public final boolean enabled;
    /**
     * The mask recorded at construction; the one passed to invoke is unboxed and dropped, so a
     * null there throws NullPointerException.
     */
    public final int flags;
    public final Function0 onClick;
    public final ImageVector icon;
    public final String subtitle;
    public final String title;

    public SettingsItemRestart(ImageVector icon, String title, String subtitle, boolean enabled, Function0 onClick, int flags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, flags 0 becomes 1 and flags 3 stays 3 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppScreens.SettingsItem(this.icon, this.title, this.subtitle, this.enabled, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
