/*
 * Finishes a step by comparing a counter with a fixed threshold. At or above the threshold, the
 * view model starts a "light" transfer and the app navigates to "home"; below it, the screen just
 * goes back. The count is read once per call from the MutableIntState.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import com.dornerix.link.UiBridgesKt;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.NavHostController;

public final class LightDoneAction implements Function0 {
    public final MutableIntState count;
    public final int threshold;
    public final NavHostController navigator;
    public final AppViewModel viewModel;

    public LightDoneAction(int threshold, AppViewModel appViewModel, NavHostController navigator, MutableIntState count) {
        this.threshold = threshold;
        this.viewModel = appViewModel;
        this.navigator = navigator;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        MutableIntState countState = this.count;
        int current = countState.getIntValue();
        int limit = this.threshold;
        Unit unit = Unit.INSTANCE;
        // For example, with threshold 3, a count of 3 starts the transfer, while a count of 2 only
        // pops the back stack.
        if (current >= limit) {
            this.viewModel.startTransfer("light");
            UiBridgesKt.navigate(this.navigator, "home", NavOptionsBuilderKt.navOptions(new NavigationLambda(5)), 4);
        } else {
            // Below the threshold only navigator.popBackStack() runs, and no transfer starts.
            this.navigator.popBackStack();
        }
        return unit;
    }
}
