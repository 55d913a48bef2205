package app.share;

import app.features.HistoryItem;

/**
 * The constructor fixes variant: the modifier form gives 0 and the HistoryItem form gives 1. This
 * keeps the type of content matching its branch.
 */
public final class SizedItemRestart implements r3.e_2 {
    public final int variant;
    public final float size;
    public final Object content;
    public final int changed;

    public SizedItemRestart(float size, D0.o_2 modifier, int changed) {
        this.variant = 0;
        this.size = size;
        this.content = modifier;
        this.changed = changed;
    }

    public SizedItemRestart(HistoryItem historyItem, float size, int changed) {
        this.variant = 1;
        this.content = historyItem;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // Null flags fail here through getClass, as the unboxing does in the other branch.
                num.getClass();
                // Bit 0 is forced on in the captured flags, and the incoming ones are ignored.
                int updateChangedFlags = r0.d_2.X(this.changed | 1);
                AppScreens.RoundedBackground(this.size, (D0.o_2) this.content, composer, updateChangedFlags);
                return d3.s_2.a;
            default:
                num.intValue();
                int updateChangedFlags2 = r0.d_2.X(this.changed | 1);
                AppScreens.FileEntryRow((HistoryItem) this.content, this.size, composer, updateChangedFlags2);
                return d3.s_2.a;
        }
    }
}
