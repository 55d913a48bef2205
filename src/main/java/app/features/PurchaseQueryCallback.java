/*
 * Receives the result of ProViewModel.queryPurchases and reconciles ownership with it. On success
 * it runs handlePurchase on each "dornerix_pro" purchase. Ownership is then cleared unless a match
 * is not pending. notify decides whether failure and not-found messages reach the view model's
 * errorState.
 */
package app.features;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.LibBridgesKt;

public final class PurchaseQueryCallback
{
    public final boolean notify;
    public final ProViewModel viewModel;
    
    public PurchaseQueryCallback(final boolean notify, final ProViewModel viewModel) {
        this.notify = notify;
        this.viewModel = viewModel;
    }
    
    public final void onPurchasesResult(final BillingResult result, final List<Purchase> list) {
        BridgesKt.checkNotNullParameter("result", result);
        BridgesKt.checkNotNullParameter("purchases", list);
        final int code = result.getResponseCode();
        final boolean notify = this.notify;
        final ProViewModel viewModel = this.viewModel;
        // A failed query leaves ownership as it is; the mapped error is shown only when notify is
        // set.
        if (code != 0) {
            if (notify) {
                viewModel.errorState.setValue(ProViewModel.errorMessage(code));
            }
        }
        else {
            final ArrayList<Purchase> matching = new ArrayList<Purchase>();
            for (final Purchase purchase : list) {
                if (purchase.getProducts().contains("dornerix_pro")) {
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
            // Walks the matches until one has a state other than 4, leaving foundActive true, or
            // false once the list runs out. Example: states [4, 1] stop at the second with true,
            // while [4] or an empty list end false.
            while (true) {
                final boolean hasNext = stateIterator.hasNext();
                foundActive = true;
                if (hasNext) {
                    if (LibBridgesKt.purchaseJson(stateIterator.next()).optInt("purchaseState", 1) == 4) {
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
            // With only pending matches, ownership is revoked but no message is posted here;
            // handlePurchase already posted the waiting text.
            viewModel.setOwned(false);
            // The not-found message goes only to notified queries that matched nothing.
            if (notify && matching.isEmpty()) {
                final MutableStateFlow errorState = viewModel.errorState;
                errorState.getClass();
                BridgesKt.updateState(errorState, null, "No DorneRix Pro purchase was found for this Google account.");
            }
        }
    }
}
