/*
 * Maps an integer kind to one navigation step on the shared controller, so one class serves many
 * click handlers. Most kinds go to a fixed route through the bridge navigate helper. Kinds 1 and
 * 13, and any unlisted kind, pop the back stack. Kinds 3, 12 and 15 go home with options built by
 * a NavigationLambda, whose own kind selects those options. The kind is fixed at construction, so
 * each instance performs the same step on every call.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import com.dornerix.link.UiBridgesKt;

/**
 * Navigation actions chosen by kind: open a route, go back, or navigate to home with options.
 */
public final class NavigationAction implements Function0<Unit> {
    public final int kind;
    public final NavHostController navigator;

    public NavigationAction(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 opens the receive route with a pro=true argument, unlike kind 7, which
                // opens the route bare.
                UiBridgesKt.navigate(this.navigator, "receive?pro=true", null, 6);
                return Unit.INSTANCE;
            case 1:
                // Pops one entry and discards the returned flag, so a stack with nothing to pop
                // gives no visible change and no error.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 4 both open help, and kinds 8, 14 and 16 all open fastFetch; these
                // are separate kinds with the same effect.
                UiBridgesKt.navigate(this.navigator, "help", null, 6);
                return Unit.INSTANCE;
            case 3: {
                // The options lambda's kind (3, 4 or 6 for kinds 3, 12 and 15) sets the options
                // applied to this home navigation, which goes through the controller's own
                // navigate and not the bridge helper.
                NavigationLambda navigationLambda = new NavigationLambda(3);
                this.navigator.navigate("home", navigationLambda);
                return Unit.INSTANCE;
            }
            case 4:
                UiBridgesKt.navigate(this.navigator, "help", null, 6);
                return Unit.INSTANCE;
            case 5:
                UiBridgesKt.navigate(this.navigator, "settings", null, 6);
                return Unit.INSTANCE;
            case 6:
                UiBridgesKt.navigate(this.navigator, "send", null, 6);
                return Unit.INSTANCE;
            case 7:
                UiBridgesKt.navigate(this.navigator, "receive", null, 6);
                return Unit.INSTANCE;
            case 8:
                UiBridgesKt.navigate(this.navigator, "fastFetch", null, 6);
                return Unit.INSTANCE;
            case 9:
                UiBridgesKt.navigate(this.navigator, "recent", null, 6);
                return Unit.INSTANCE;
            case 10:
                UiBridgesKt.navigate(this.navigator, "paste", null, 6);
                return Unit.INSTANCE;
            case 11:
                UiBridgesKt.navigate(this.navigator, "fastOffer", null, 6);
                return Unit.INSTANCE;
            case 12: {
                NavigationLambda navigationLambda2 = new NavigationLambda(4);
                this.navigator.navigate("home", navigationLambda2);
                return Unit.INSTANCE;
            }
            case 13:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                UiBridgesKt.navigate(this.navigator, "fastFetch", null, 6);
                return Unit.INSTANCE;
            case 15: {
                NavigationLambda navigationLambda3 = new NavigationLambda(6);
                this.navigator.navigate("home", navigationLambda3);
                return Unit.INSTANCE;
            }
            case 16:
                UiBridgesKt.navigate(this.navigator, "fastFetch", null, 6);
                return Unit.INSTANCE;
            default:
                // Any kind not listed, negatives included, falls back to popping the back stack
                // and does not fail.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
