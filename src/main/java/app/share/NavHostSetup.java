/*
 * Serves as the callback for three navigation jobs, chosen by kind. Kind 0 takes a list of content
 * URIs, hands them to the view model and opens preflight. Kind 1 takes a folder URI, starts a
 * folder import and opens preflight. Any other kind, including the 2 set by the two-argument
 * constructor, builds the NavHost graph. Every screen in the graph gets the same navigator and
 * viewModel, so navigation from one screen and state written by another meet in these two objects.
 */
package app.share;

import android.net.Uri;
import java.util.List;
import kotlin.Unit;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import kotlin.jvm.functions.Function4;
import com.dornerix.link.RuntimeBridges;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgumentKt;

public final class NavHostSetup implements Function1 {
    public final int kind;
    public final SendViewModel viewModel;
    public final NavHostController navigator;

    public NavHostSetup(int kind, NavHostController navigator, SendViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    /**
     * Fixes kind at 2, so an instance built this way always builds the graph.
     */
    public NavHostSetup(NavHostController navigator, SendViewModel viewModel) {
        this.kind = 2;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                List uris = (List) value;
                BridgesKt.checkNotNullParameter("uris", uris);
                // An empty list does nothing: nothing is sent and there is no navigation.
                if (!uris.isEmpty()) {
                    viewModel.sendUris(uris);
                    UiBridgesKt.navigate(navigator, "preflight", null, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Uri tree = (Uri) value;
                // A null folder is ignored, so nothing is imported and the screen stays where it
                // is.
                if (tree != null) {
                    // The import work is wrapped in an ImportAction with kind 2 and the given
                    // tree, and is handed to startImport under the label Folder.
                    viewModel.startImport("Folder", new ImportAction(viewModel, 2, tree));
                    UiBridgesKt.navigate(navigator, "preflight", null, 6);
                }
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0 or 1 lands here and expects a NavGraphBuilder; a value of another
        // type fails the cast.
        NavGraphBuilder graph = (NavGraphBuilder) value;
        BridgesKt.checkNotNullParameter("$this$NavHost", graph);
        NavHostController navigator = this.navigator;
        SendViewModel viewModel = this.viewModel;
        // Besides the route name, the RouteContent kind is the only value that differs per route.
        // The numbers don't follow route order: home uses 5, fastFetch uses 0 and password uses 4.
        UiBridgesKt.composable(graph, "home", null, (Function4) RuntimeBridges.composableLambda(-2143205261, new RouteContent(5, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "send", null, (Function4) RuntimeBridges.composableLambda(1744681244, new RouteContent(6, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "paste", null, (Function4) RuntimeBridges.composableLambda(-431235077, new RouteContent(7, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "preflight", null, (Function4) RuntimeBridges.composableLambda(1687815898, new RouteContent(8, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "light", null, (Function4) RuntimeBridges.composableLambda(-488100423, new RouteContent(9, navigator, viewModel), true), 254);
        // The receive route declares an optional query argument, pro, configured by
        // NavigationLambda(13). It passes this list and uses 252 as the last argument instead of
        // 254.
        List receiveArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("pro", new NavigationLambda(13)));
        UiBridgesKt.composable(graph, "receive?pro={pro}", receiveArgs, (Function4) RuntimeBridges.composableLambda(1630950552, new RouteContent(10, navigator, viewModel), true), 252);
        UiBridgesKt.composable(graph, "review", null, (Function4) RuntimeBridges.composableLambda(-544965769, new RouteContent(11, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "fastOffer", null, (Function4) RuntimeBridges.composableLambda(1574085206, new RouteContent(12, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "fastFetch", null, (Function4) RuntimeBridges.composableLambda(-601831115, new RouteContent(0, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "settings", null, (Function4) RuntimeBridges.composableLambda(1517219860, new RouteContent(1, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "recent", null, (Function4) RuntimeBridges.composableLambda(1942570664, new RouteContent(2, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "recent/{id}", null, (Function4) RuntimeBridges.composableLambda(-233345657, new RouteContent(3, navigator, viewModel), true), 254);
        UiBridgesKt.composable(graph, "password", null, (Function4) RuntimeBridges.composableLambda(1885705318, new RouteContent(4, navigator, viewModel), true), 254);
        // The help route does the same for topic with NavigationLambda(14), but its content is a
        // TopicNavLambda, which is given only the navigator.
        List helpArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("topic", new NavigationLambda(14)));
        UiBridgesKt.composable(graph, "help?topic={topic}", helpArgs, (Function4) RuntimeBridges.composableLambda(-290211003, new TopicNavLambda(navigator), true), 252);
        return Unit.INSTANCE;
    }
}
