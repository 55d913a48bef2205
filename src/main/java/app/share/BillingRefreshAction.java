/*
 * Zero-argument action picked by kind: 0 refreshes the billing state, 1 clears history, and any
 * other kind starts a transfer with "paper". It always returns Unit.
 */
package app.share;

import app.features.ProViewModel;
import kotlin.jvm.functions.Function0;
import com.android.billingclient.api.BillingClient;
import kotlin.Unit;

public final class BillingRefreshAction implements Function0 {
    public final int kind;

    public final SendViewModel viewModel;

    public BillingRefreshAction(SendViewModel sendViewModel, int kind) {
        this.kind = kind;
        this.viewModel = sendViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProViewModel proViewModel = this.viewModel.fileStore;
                // Clears the shown error before deciding which billing refresh to run.
                proViewModel.errorFlow.setValue(null);
                BillingClient billingClient = proViewModel.billingClient;
                boolean z = billingClient.isReady();
                boolean z2 = true;
                // The client counts as ready when either read of isReady() returns true. When not
                // ready, refreshPurchases is called; when ready, queryPurchases(true) is called.
                if (z ? false : !billingClient.isReady()) {
                    z2 = false;
                }
                if (!z2) {
                    proViewModel.refreshPurchases();
                    break;
                } else {
                    proViewModel.queryPurchases(true);
                    break;
                }
            case 1:
                this.viewModel.clearHistory();
                break;
            default:
                this.viewModel.startTransfer("paper");
                break;
        }
        return Unit.INSTANCE;
    }
}
