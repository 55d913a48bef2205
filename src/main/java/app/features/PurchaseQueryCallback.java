package app.features;

import billing.StoreResult;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import runtime.Intrinsics;

import state.ItemListState;

public final class PurchaseQueryCallback
{
    public final boolean notify;
    public final ProViewModel viewModel;
    
    public PurchaseQueryCallback(final boolean notify, final ProViewModel viewModel) {
        this.notify = notify;
        this.viewModel = viewModel;
    }
    
    public final void onPurchasesResult(final StoreResult result, final List<Purchase> list) {
        Intrinsics.checkNotNullParameter("result", result);
        Intrinsics.checkNotNullParameter("purchases", list);
        final int code = result.code;
        final boolean notify = this.notify;
        final ProViewModel viewModel = this.viewModel;
        if (code != 0) {
            if (notify) {
                viewModel.errorState.setValue(ProViewModel.errorMessage(code));
            }
        }
        else {
            final ArrayList<Purchase> matching = new ArrayList<Purchase>();
            for (final Purchase purchase : list) {
                if (purchase.a().contains("dornerix_pro")) {
                    matching.add(purchase);
                }
            }
            final Iterator<Purchase> handleIterator = matching.iterator();
            while (handleIterator.hasNext()) {
                viewModel.handlePurchase(handleIterator.next());
            }
            // Ownership stays when any matching purchase is not pending (state 4).
            final Iterator<Purchase> stateIterator = matching.iterator();
            boolean foundActive;
            while (true) {
                final boolean hasNext = stateIterator.hasNext();
                foundActive = true;
                if (hasNext) {
                    if (stateIterator.next().c.optInt("purchaseState", 1) == 4) {
                        continue;
                    }
                }
                else {
                    foundActive = false;
                }
                break;
            }
            if (foundActive && !matching.isEmpty()) {
                return;
            }
            viewModel.setOwned(false);
            if (notify && matching.isEmpty()) {
                final ItemListState errorState = viewModel.errorState;
                errorState.getClass();
                errorState.updateState(null, "No DorneRix Pro purchase was found for this Google account.");
            }
        }
    }
}
