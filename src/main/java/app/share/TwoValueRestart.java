package app.share;

import app.dornerix.ui.ScreenHelpers;

/**
 * Restartable holder for four composables. first and second are cast per variant, and any variant
 * above 2 renders OptionCard.
 */
public final class TwoValueRestart implements r3.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The argument order is changed, variant, first, second, unlike the other holders here.
     */
    public TwoValueRestart(int changed, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                num.intValue();
                // Every branch passes the captured flags with bit 0 set and ignores the incoming
                // ones.
                int updateChangedFlags = r0.d_2.X(this.changed | 1);
                ScreenHelpers.InstallSourceDialog((f2.F_2) this.first, (r3.a_2) this.second, composer, updateChangedFlags);
                return d3.s_2.a;
            case 1:
                num.intValue();
                int updateChangedFlags2 = r0.d_2.X(this.changed | 1);
                ScreenHelpers.ActivationQrScreen((String) this.first, (String) this.second, composer, updateChangedFlags2);
                return d3.s_2.a;
            case 2:
                // getClass fails on null flags, as the unboxing does in the other branches.
                num.getClass();
                int updateChangedFlags3 = r0.d_2.X(this.changed | 1);
                z0.a_2 border = (z0.a_2) this.second;
                AppScreens.Framed((D0.o_2) this.first, border, composer, updateChangedFlags3);
                return d3.s_2.a;
            default:
                num.intValue();
                int updateChangedFlags4 = r0.d_2.X(this.changed | 1);
                AppScreens.OptionCard((String) this.first, (r3.a_2) this.second, composer, updateChangedFlags4);
                return d3.s_2.a;
        }
    }
}
