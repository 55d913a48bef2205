package app.share;

public final class ShowCodesAction implements r3.a_2 {

    public final r0.V_2 fetchCodesState;

    public final r0.V_2 errorState;

    public final SendViewModel sendViewModel;

    public final r0.V_2 codesState;

    public final f2.F_2 navController;

    public final r0.V_2 loadingState;

    public final B3.w_2 scope;

    public final SendReady sendReady;

    public ShowCodesAction(SendViewModel sendViewModel, SendReady sendReady, f2.F_2 navController, B3.w_2 scope, r0.V_2 fetchCodesState, r0.V_2 loadingState, r0.V_2 errorState, r0.V_2 codesState) {
        this.sendViewModel = sendViewModel;
        this.sendReady = sendReady;
        this.navController = navController;
        this.scope = scope;
        this.fetchCodesState = fetchCodesState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.codesState = codesState;
    }

    @Override
    public final Object b() {
        boolean booleanValue = ((Boolean) this.fetchCodesState.getValue()).booleanValue();
        f2.F_2 navController = this.navController;
        SendViewModel sendViewModel = this.sendViewModel;
        if (!booleanValue) {
            byte[] bytes = this.sendReady.resolvePack().getBytes();
            sendViewModel.getClass();
            s3.j_2.f("bytes", bytes);
            // The bytes are set before navigating, so the light destination already finds them in
            // place.
            sendViewModel.pendingBytes = bytes;
            sendViewModel.preserveOriginal = false;
            f2.F_2.m(navController, "light", null, 6);
        } else {
            B3.y_2.p(this.scope, null, 0, new FetchLightCodesCoroutine(sendViewModel, navController, this.loadingState, this.errorState, this.codesState, null), 3);
        }
        return d3.s_2.a;
    }
}
