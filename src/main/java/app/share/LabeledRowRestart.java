package app.share;

/**
 * Variant 0 calls AppScreens.LabeledAction with clickOrValue as an action. Variant 1 calls
 * AppScreens.LabeledField with clickOrValue as a String. The constructor used fixes which cast holds.
 */
public final class LabeledRowRestart implements r3.e_2 {
    public final boolean enabled;
    public final r3.c_2 onAction;
    public final Object clickOrValue;
    public final String label;
    public final int flags;
    public final int variant;

    public LabeledRowRestart(String label, String value, boolean enabled, r3.c_2 onChange, int flags) {
        this.variant = 1;
        this.label = label;
        this.clickOrValue = value;
        this.enabled = enabled;
        this.onAction = onChange;
        this.flags = flags;
    }

    public LabeledRowRestart(String label, boolean enabled, r3.a_2 onClick, r3.c_2 onAction, int flags) {
        this.variant = 0;
        this.label = label;
        this.enabled = enabled;
        this.clickOrValue = onClick;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                r0.o_2 composer = (r0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // flags is ORed with 1 and passed through r0.d_2.X before the call. The incoming
                // int is only cast, never used.
                int updatedFlags = r0.d_2.X(this.flags | 1);
                AppScreens.LabeledAction(this.label, this.enabled, (r3.a_2) this.clickOrValue, this.onAction, composer, updatedFlags);
                return d3.s_2.a;
            default:
                r0.o_2 composer2 = (r0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = r0.d_2.X(this.flags | 1);
                AppScreens.LabeledField(this.label, (String) this.clickOrValue, this.enabled, this.onAction, composer2, updatedFlags2);
                return d3.s_2.a;
        }
    }
}
