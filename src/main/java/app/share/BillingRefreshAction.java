package app.share;

import app.features.ProViewModel;

public final class BillingRefreshAction implements r3.a_2 {
    public final int kind;

    public final SendViewModel viewModel;

    public BillingRefreshAction(SendViewModel sendViewModel, int kind) {
        this.kind = kind;
        this.viewModel = sendViewModel;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                ProViewModel proViewModel = this.viewModel.fileStore;
                proViewModel.errorFlow.i(null);
                s2.b_2 billingClient = proViewModel.billingClient;
                boolean z = billingClient.y;
                boolean z2 = true;
                if (z ? false : !billingClient.w()) {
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
        return d3.s_2.a;
    }
}
