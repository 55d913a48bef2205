/*
 * Opens a stored history item through AppScreens.openTransfer when invoked as a no-argument
 * function returning Unit.
 */
package app.share;

import android.content.Context;

import app.features.HistoryItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenTransferAction implements Function0 {
    public final int variant;
    public final Context context;
    public final HistoryItem transfer;

    public OpenTransferAction(Context context, HistoryItem historyItem, int variant) {
        this.variant = variant;
        this.context = context;
        this.transfer = historyItem;
    }

    @Override
    public final Object invoke() {
        // All three branches (0, 1 and default) make the same call with the same arguments, so the
        // stored variant does not change the outcome.
        switch (this.variant) {
            case 0:
                AppScreens.openTransfer(this.context, this.transfer);
                return Unit.INSTANCE;
            case 1:
                AppScreens.openTransfer(this.context, this.transfer);
                return Unit.INSTANCE;
            default:
                AppScreens.openTransfer(this.context, this.transfer);
                return Unit.INSTANCE;
        }
    }
}
