package app.share;

import app.features.OkResult;

/**
 * Each continuation gets a fresh copy carrying the same view model and request.
 */
public final class SuspendLookup extends j3.j_2 implements r3.e_2 {
    public final AppViewModel viewModel;
    public final OkResult request;

    public SuspendLookup(AppViewModel appViewModel, OkResult okResult, h3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = appViewModel;
        this.request = okResult;
    }

    // ActivateLicense runs the body directly, outside a coroutine.
    public SuspendLookup(AppViewModel appViewModel, OkResult okResult) {
        this(appViewModel, okResult, null);
    }

    public final Object run() {
        return l(d3.s_2.a);
    }

    @Override
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new SuspendLookup(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((SuspendLookup) a((h3.d_2) continuation, (B3.w_2) scope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 suspended = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        // The body returns unlockWith's result directly with no suspension point.
        return this.viewModel.unlockWith(this.request.code);
    }
}
