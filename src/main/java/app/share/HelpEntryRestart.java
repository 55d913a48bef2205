package app.share;

import app.dornerix.ui.ScreenHelpers;

/**
 * Restartable help entry. Variant 1 calls HelpNavButton, and variant 0 or any other value calls
 * HelpListScreen.
 */
public final class HelpEntryRestart implements r3.e_2 {
    public final int variant;
    public final f2.F_2 controller;
    public final String label;
    public final int changed;

    public HelpEntryRestart(f2.F_2 controller, String label, int changed, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // The captured flags get bit 0 forced on, and the incoming flags are ignored.
                int updateChangedFlags = r0.d_2.X(this.changed | 1);
                ScreenHelpers.HelpListScreen(this.controller, this.label, composer, updateChangedFlags);
                return d3.s_2.a;
            case 1:
                int updateChangedFlags2 = r0.d_2.X(this.changed | 1);
                ScreenHelpers.HelpNavButton(this.controller, this.label, composer, updateChangedFlags2);
                return d3.s_2.a;
            default:
                int updateChangedFlags3 = r0.d_2.X(this.changed | 1);
                ScreenHelpers.HelpListScreen(this.controller, this.label, composer, updateChangedFlags3);
                return d3.s_2.a;
        }
    }
}
