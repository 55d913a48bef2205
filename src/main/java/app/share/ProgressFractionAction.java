/*
 * Reports progress as a fraction of total, read from the state each time it is called. Example: 3
 * of 12 gives 0.25.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class ProgressFractionAction implements Function0 {

    public final int total;

    public final MutableIntState progress;

    public ProgressFractionAction(int total, MutableIntState progress) {
        this.total = total;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        // This is float division, so a total of 0 yields Infinity or NaN instead of throwing.
        return Float.valueOf((float) this.progress.getIntValue() / this.total);
    }
}
