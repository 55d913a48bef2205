/*
 * Picks the label for a text button from a shared count: "Stop" while the count is below the
 * threshold, "Done" once it reaches it. The count state is read again on every call, and the
 * RowScope is only null-checked.
 */
package app.share;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;

public final class DoneStopButton implements Function3 {
    public final MutableIntState countState;
    public final int threshold;

    public DoneStopButton(int threshold, MutableIntState countState) {
        this.threshold = threshold;
        this.countState = countState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String label;
        RowScope textButtonScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        BridgesKt.checkNotNullParameter("$this$TextButton", textButtonScope);
        // Draws unless the bits selected by 17 equal 16 and getSkipping() returns true. In that case only
        // skipToGroupEnd() is called.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            // The comparison is inclusive. With a threshold of 5, a count of 4 gives "Stop", and 5
            // or 6 gives "Done".
            if (this.countState.getIntValue() >= this.threshold) {
                label = "Done";
            } else {
                label = "Stop";
            }
            // Only the third and sixth arguments carry values, black and semi-bold. 131034 is
            // 131070 with bits 4 and 32 cleared, one bit for each of those two positions.
            UiBridgesKt.text(label, null, UiBridgesKt.getColorBlack(), 0L, null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
