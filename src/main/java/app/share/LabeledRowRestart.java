package app.share;

/**
 * Variant 0 calls Spacing.LabeledAction with onStart as an action. Variant 1 calls
 * Spacing.LabeledField with onStart as a String. The constructor used fixes which cast holds.
 */
public final class LabeledRowRestart implements r3.e_2 {
    public final boolean enabled;
    public final r3.c_2 onAction;
    public final Object onStart;
    public final String label;
    public final int flags;
    public final int variant;

    public LabeledRowRestart(String str, String str2, boolean z, r3.c_2 function1, int i) {
        this.variant = 1;
        this.label = str;
        this.onStart = str2;
        this.enabled = z;
        this.onAction = function1;
        this.flags = i;
    }

    public LabeledRowRestart(String str, boolean z, r3.a_2 function0, r3.c_2 function1, int i) {
        this.variant = 0;
        this.label = str;
        this.enabled = z;
        this.onStart = function0;
        this.onAction = function1;
        this.flags = i;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r0.o_2 composer = (r0.o_2) obj;
                ((Integer) obj2).intValue();
                // flags is ORed with 1 and passed through r0.d_2.X before the call. The incoming
                // int is only cast, never used.
                int updatedFlags = r0.d_2.X(this.flags | 1);
                Spacing.LabeledAction(this.label, this.enabled, (r3.a_2) this.onStart, this.onAction, composer, updatedFlags);
                return d3.s_2.a;
            default:
                r0.o_2 composer2 = (r0.o_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = r0.d_2.X(this.flags | 1);
                Spacing.LabeledField(this.label, (String) this.onStart, this.enabled, this.onAction, composer2, updatedFlags2);
                return d3.s_2.a;
        }
    }
}
