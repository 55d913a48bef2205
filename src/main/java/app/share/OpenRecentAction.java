package app.share;

import app.features.HistoryItem;
import app.nav.ActionTracker;
import app.text.Concat;

/**
 * Callback that navigates to the item's recent route. Any kind other than 0 takes the default
 * branch.
 */
public final class OpenRecentAction implements r3.a_2 {

    public final int kind;
    public final ActionTracker navController;
    public final HistoryItem item;

    public OpenRecentAction(ActionTracker navController, HistoryItem item, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.item = item;
    }

    @Override
    public final Object b() {
        // Both variants open the item's "recent/" route.
        switch (this.kind) {
            case 0:
                {
                    // The route depends only on itemId, so items sharing an itemId open the same
                    // route.
                    String route = Concat.join("recent/", this.item.itemId);
                    ActionTracker.open(this.navController, route, null, 6);
                    return d3.s_2.a;
                }
            default:
                {
                    String route = Concat.join("recent/", this.item.itemId);
                    ActionTracker.open(this.navController, route, null, 6);
                    return d3.s_2.a;
                }
        }
    }
}
