/*
 * Acts as a no-argument callback that navigates the stored NavController to the route made by
 * joining "recent/" with the item's itemId, then returns Unit. The kind field picks a switch
 * branch, but both branches build the same route and make the same navigate call, so every kind
 * value behaves the same way.
 */
package app.share;

import app.features.HistoryItem;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import kotlin.Unit;

public final class OpenRecentAction implements Function0 {

    /**
     * Only chooses between the two identical switch branches: 0 takes the first and any other
     * value takes default.
     */
    public final int kind;
    public final NavController navController;
    public final HistoryItem item;

    public OpenRecentAction(NavController navController, HistoryItem item, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both variants open the item's "recent/" route.
        switch (this.kind) {
            case 0:
                {
                    String route = BridgesKt.concat("recent/", this.item.itemId);
                    UiBridgesKt.navigate(this.navController, route, null, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String route = BridgesKt.concat("recent/", this.item.itemId);
                    UiBridgesKt.navigate(this.navController, route, null, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
