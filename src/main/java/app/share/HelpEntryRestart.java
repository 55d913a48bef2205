/*
 * A restart lambda for Compose. Each time the runtime re-invokes it with a Composer, it recomposes
 * one of two help composables with the controller, label and flags captured at construction. Only
 * the variant chosen at construction decides which composable runs, and no branch reads the int
 * that the runtime passes in.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.navigation.NavHostController;

/**
 * Restartable help entry. Variant 1 calls HelpNavButton, and variant 0 or any other value calls
 * HelpListScreen.
 */
public final class HelpEntryRestart implements Function2 {
    public final int variant;
    public final NavHostController controller;
    public final String label;
    /**
     * This changed-flags word is fixed at construction, so every restart reuses the same value.
     */
    public final int changed;

    public HelpEntryRestart(NavHostController controller, String label, int changed, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The runtime's Composer is forwarded unchanged to whichever composable runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // The captured flags get bit 0 forced on, and the incoming flags are ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.HelpListScreen(this.controller, this.label, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // For example, changed 0b0110 becomes 0b0111 before updateChangedFlags, the same
                // as in the other branches.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.HelpNavButton(this.controller, this.label, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 renders the same way as variant 0.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.HelpListScreen(this.controller, this.label, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
