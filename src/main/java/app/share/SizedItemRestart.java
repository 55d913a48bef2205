/*
 * Restart lambda that Compose calls to run one of two AppScreens composables again with the
 * arguments captured at the first call. Variant 0 calls RoundedBackground with size and a
 * Modifier. Variant 1 calls FileEntryRow with a HistoryItem and size. Each constructor fixes the
 * variant together with what content holds, so the cast in invoke matches it.
 */
package app.share;

import app.features.HistoryItem;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SizedItemRestart implements Function2 {
    public final int variant;
    public final float size;
    /**
     * Holds a Modifier for variant 0 and a HistoryItem for variant 1. invoke casts it according to
     * variant.
     */
    public final Object content;
    public final int changed;

    public SizedItemRestart(float size, Modifier modifier, int changed) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // The incoming changed value is only null-checked. The stored changed flags are
                // what get passed on.
                num.getClass();
                // OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags adjusts them.
                // For example, a stored 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.RoundedBackground(this.size, (Modifier) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.FileEntryRow((HistoryItem) this.content, this.size, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
