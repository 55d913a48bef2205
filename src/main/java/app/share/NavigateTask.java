/*
 * Runs a deferred navigation that does nothing if the shared cancelled flag is set when it runs.
 * Otherwise it opens password when usePassword is true and review when it is false, using options
 * from NavigationLambda(2).
 */
package app.share;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.navigation.NavHostController;

public final class NavigateTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final NavHostController navigator;
    public final boolean usePassword;

    public NavigateTask(AtomicBoolean cancelled, NavHostController navigator, boolean usePassword) {
        this.cancelled = cancelled;
        this.navigator = navigator;
        this.usePassword = usePassword;
    }

    @Override
    public final void run() {
        // The flag is read once, so cancelling after this check can't stop the navigate call.
        if (!cancelled.get()) {
            String route = usePassword ? "password" : "review";
            NavigationLambda options = new NavigationLambda(2);
            navigator.navigate(route, options);
        }
    }
}
