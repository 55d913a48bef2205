package app.share;

import android.net.Uri;
import java.util.List;
import d3.s_2;
import f2.D_2;
import f2.F_2;
import r3.c_2;
import s3.j_2;

/**
 * kind 0 handles a picked Uri list and kind 1 a picked folder tree. Any other kind, including 2
 * from the two-argument constructor, builds the navigation graph.
 */
public final class NavHostSetup implements c_2 {
    public final int kind;
    public final SendViewModel viewModel;
    public final F_2 navigator;

    public NavHostSetup(int kind, F_2 navigator, SendViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    public NavHostSetup(F_2 navigator, SendViewModel viewModel) {
        this.kind = 2;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object p1) {
        switch (this.kind) {
            case 0: {
                List uris = (List) p1;
                j_2.f("uris", uris);
                // An empty list starts no send and stays on the current screen.
                if (!uris.isEmpty()) {
                    viewModel.sendUris(uris);
                    F_2.m(navigator, "preflight", null, 6);
                }
                return s_2.a;
            }
            case 1: {
                Uri tree = (Uri) p1;
                // A null tree starts no import and stays on the current screen.
                if (tree != null) {
                    // The import is started before navigating, so preflight opens with the folder
                    // already queued.
                    viewModel.startImport("Folder", new ImportAction(viewModel, 2, tree));
                    F_2.m(navigator, "preflight", null, 6);
                }
                return s_2.a;
            }
        }
        D_2 graph = (D_2) p1;
        j_2.f("$this$NavHost", graph);
        F_2 navigator = this.navigator;
        SendViewModel viewModel = this.viewModel;
        // Each route pairs a fixed integer with a RouteContent index. Indices run 5–12 and then
        // 0–4, not in route order, so moving a route means keeping its index with it.
        u3.a_2.i(graph, "home", null, new z0.a_2(-2143205261, new RouteContent(5, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "send", null, new z0.a_2(1744681244, new RouteContent(6, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "paste", null, new z0.a_2(-431235077, new RouteContent(7, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "preflight", null, new z0.a_2(1687815898, new RouteContent(8, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "light", null, new z0.a_2(-488100423, new RouteContent(9, navigator, viewModel), true), 254);
        // The argument name "pro" must match the {pro} placeholder in the route pattern.
        List receiveArgs = e3.m_2.H(a.a_2.C("pro", new NavigationLambda(13)));
        // Routes with an argument list pass 252 instead of 254. The two values differ only in bit
        // 1, since 254 − 252 = 2.
        u3.a_2.i(graph, "receive?pro={pro}", receiveArgs, new z0.a_2(1630950552, new RouteContent(10, navigator, viewModel), true), 252);
        u3.a_2.i(graph, "review", null, new z0.a_2(-544965769, new RouteContent(11, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "fastOffer", null, new z0.a_2(1574085206, new RouteContent(12, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "fastFetch", null, new z0.a_2(-601831115, new RouteContent(0, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "settings", null, new z0.a_2(1517219860, new RouteContent(1, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "recent", null, new z0.a_2(1942570664, new RouteContent(2, navigator, viewModel), true), 254);
        // No argument list is passed here, so {id} is declared only by the pattern.
        u3.a_2.i(graph, "recent/{id}", null, new z0.a_2(-233345657, new RouteContent(3, navigator, viewModel), true), 254);
        u3.a_2.i(graph, "password", null, new z0.a_2(1885705318, new RouteContent(4, navigator, viewModel), true), 254);
        List helpArgs = e3.m_2.H(a.a_2.C("topic", new NavigationLambda(14)));
        u3.a_2.i(graph, "help?topic={topic}", helpArgs, new z0.a_2(-290211003, new TopicNavLambda(navigator), true), 252);
        return s_2.a;
    }
}
