package app.share;

import app.features.HistoryItem;
import app.nav.ActionTracker;
import app.text.Concat;

/**
 * Callback that navigates to the item's recent route. Any kind other than 0 takes the default
 * branch.
 */
public final class RecentWriter implements r3.a_2 {

    public final int kind;
    public final ActionTracker store;
    public final HistoryItem request;

    public RecentWriter(ActionTracker store, HistoryItem request, int kind) {
        this.kind = kind;
        this.store = store;
        this.request = request;
    }

    @Override
    public final Object b() {
        // Both variants open the item's "recent/" route.
        switch (this.kind) {
            case 0:
                {
                    // The route depends only on itemId, so items sharing an itemId open the same
                    // route.
                    String route = Concat.join("recent/", this.request.itemId);
                    ActionTracker.open(this.store, route, null, 6);
                    return d3.s_2.a;
                }
            default:
                {
                    String route = Concat.join("recent/", this.request.itemId);
                    ActionTracker.open(this.store, route, null, 6);
                    return d3.s_2.a;
                }
        }
    }
}
