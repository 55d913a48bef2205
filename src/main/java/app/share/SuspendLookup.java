/*
 * A suspend lambda that unlocks the view model with the code carried by an OkResult. invoke()
 * builds a fresh instance through a() with the given continuation and runs its body. run()
 * executes the body directly on the current instance. The body rethrows a failed incoming result,
 * then returns whatever unlockWith returns for request.code.
 */
package app.share;

import app.features.OkResult;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SuspendLookup extends SuspendLambdaBase implements Function2 {
    public final AppViewModel viewModel;
    public final OkResult request;

    public SuspendLookup(AppViewModel appViewModel, OkResult okResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appViewModel;
        this.request = okResult;
    }

    // ActivateLicense runs the body directly, outside a coroutine.
    public SuspendLookup(AppViewModel appViewModel, OkResult okResult) {
        this(appViewModel, okResult, null);
    }

    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        // a() ignores value and copies only the view model and the request, so each new instance
        // shares them but has its own continuation.
        return new SuspendLookup(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendLookup) a((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure runs first, so a failed result reaching this body is rethrown before
        // unlockWith is called.
        ResultKt.throwOnFailure(result);
        return this.viewModel.unlockWith(this.request.code);
    }
}
