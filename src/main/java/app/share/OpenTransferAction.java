package app.share;

import android.content.Context;

import app.features.HistoryItem;

/**
 * All three variants do the same thing: open the stored transfer with the stored context.
 */
public final class OpenTransferAction implements r3.a_2 {
    public final int variant;
    public final Context context;
    public final HistoryItem transfer;

    public OpenTransferAction(Context context, HistoryItem historyItem, int variant) {
        this.variant = variant;
        this.context = context;
        this.transfer = historyItem;
    }

    @Override
    public final Object b() {
        // The variant value has no effect on behaviour, so every branch gives the same result.
        switch (this.variant) {
            case 0:
                AppScreens.openTransfer(this.context, this.transfer);
                return d3.s_2.a;
            case 1:
                AppScreens.openTransfer(this.context, this.transfer);
                return d3.s_2.a;
            default:
                AppScreens.openTransfer(this.context, this.transfer);
                return d3.s_2.a;
        }
    }
}
