/*
 * Applies the license key held in path as a deferred task. Unless cancelled is already set, it
 * calls f() on jobs[0] when that slot is not null, publishes a ProPanelState built from path into
 * licenseState, and calls applyLicenseKey(path). It then leaves the screen.
 */
package app.share;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.flow.MutableStateFlow;
import M.e_2;
import androidx.navigation.NavHostController;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import androidx.navigation.NavOptionsBuilderKt;

public final class SettingsSaveTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final e_2[] jobs;
    public final SendViewModel viewModel;
    public final String path;
    public final boolean reset;
    public final NavHostController navigator;

    public SettingsSaveTask(AtomicBoolean cancelled, e_2[] jobs, SendViewModel viewModel, String path, boolean reset, NavHostController navigator) {
        this.cancelled = cancelled;
        this.jobs = jobs;
        this.viewModel = viewModel;
        this.path = path;
        this.reset = reset;
        this.navigator = navigator;
    }

    @Override
    public final void run() {
        // cancelled is read once on entry, so setting it later doesn't stop the steps below.
        if (!cancelled.get()) {
            // jobs must have at least one slot, or this read throws. A null slot is skipped.
            e_2 prev = jobs[0];
            if (prev != null) {
                prev.f();
            }
            SendViewModel $this$launch = viewModel;
            ProPanelState panelState = new ProPanelState(this.path, false, null, null, null, 30);
            MutableStateFlow itemListState = $this$launch.licenseState;
            // The new panel state is set before applyLicenseKey runs, so licenseState already
            // holds path while the key is being applied.
            BridgesKt.updateState(itemListState, null, panelState);
            $this$launch.applyLicenseKey(this.path);
            // reset pops back with popBackStack(). Otherwise the task opens settings using the options built
            // by NavigationLambda(12).
            if (this.reset) {
                navigator.popBackStack();
            } else {
                NavigationLambda options = new NavigationLambda(12);
                UiBridgesKt.navigate(navigator, "settings", NavOptionsBuilderKt.navOptions(options), 4);
            }
        }
    }
}
