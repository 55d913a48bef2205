package app.share;

import app.dornerix.ui.ScreenHelpers;
import app.features.HistoryItem;
import java.util.List;

/**
 * Restartable holder for five screens. first, second and callback are cast per variant, so the
 * caller must pass the types that variant expects or a ClassCastException follows.
 */
public final class ThreeValueRestart implements r3.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final d3.c_2 callback;
    public final int changed;

    public ThreeValueRestart(Object first, Object second, d3.c_2 callback, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                num.intValue();
                // Every branch ignores the incoming flags and passes the captured ones with bit 0
                // set.
                int updateChangedFlags = r0.d_2.X(this.changed | 1);
                ScreenHelpers.OptionsSection((List) this.first, this.second, (r3.c_2) this.callback, composer, updateChangedFlags);
                return d3.s_2.a;
            case 1:
                // getClass still fails on null, just as the unboxing does in the other branches.
                num.getClass();
                int updateChangedFlags2 = r0.d_2.X(this.changed | 1);
                ScreenHelpers.OptionRadioGroup((List) this.first, (String) this.second, (r3.c_2) this.callback, composer, updateChangedFlags2);
                return d3.s_2.a;
            case 2:
                num.intValue();
                int updateChangedFlags3 = r0.d_2.X(this.changed | 1);
                AppScreens.FileDetailsScreen((HistoryItem) this.first, (SendViewModel) this.second, (r3.a_2) this.callback, composer, updateChangedFlags3);
                return d3.s_2.a;
            case 3:
                num.intValue();
                int updateChangedFlags4 = r0.d_2.X(this.changed | 1);
                AppScreens.TitleBar((String) this.first, (String) this.second, (r3.a_2) this.callback, composer, updateChangedFlags4);
                return d3.s_2.a;
            // Any variant above 3 lands here and expects a HistoryItem, then two actions.
            default:
                num.intValue();
                int updateChangedFlags5 = r0.d_2.X(this.changed | 1);
                AppScreens.TransferItem((HistoryItem) this.first, (r3.a_2) this.second, (r3.a_2) this.callback, composer, updateChangedFlags5);
                return d3.s_2.a;
        }
    }
}
