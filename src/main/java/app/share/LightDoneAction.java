package app.share;

/**
 * Uses >=, so a count equal to the threshold already triggers the transfer and the jump to "home".
 */
public final class LightDoneAction implements r3.a_2 {
    public final r0.Z_2 count;
    public final int threshold;
    public final f2.F_2 navigator;
    public final AppViewModel viewModel;

    public LightDoneAction(int threshold, AppViewModel appViewModel, f2.F_2 navigator, r0.Z_2 count) {
        this.threshold = threshold;
        this.viewModel = appViewModel;
        this.navigator = navigator;
        this.count = count;
    }

    @Override
    public final Object b() {
        r0.Z_2 countState = this.count;
        int current = countState.g();
        int limit = this.threshold;
        d3.s_2 unit = d3.s_2.a;
        if (current >= limit) {
            this.viewModel.startTransfer("light");
            f2.F_2.m(this.navigator, "home", A.g_2.A(new NavigationLambda(5)), 4);
        } else {
            // Below the threshold only navigator.n() runs, and no transfer starts.
            this.navigator.n();
        }
        return unit;
    }
}
