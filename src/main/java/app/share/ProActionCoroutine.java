/*
 * Suspend lambda whose whole body is one call to the stored onAction. invoke builds a fresh
 * instance bound to the given continuation and runs it at once. The coroutine's result is whatever
 * onAction returns.
 */
package app.share;

import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ProActionCoroutine extends SuspendLambdaBase implements Function2 {
    public final Function0 onAction;

    public ProActionCoroutine(Function0 onAction, Continuation continuation) {
        super(2, continuation);
        this.onAction = onAction;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        // Each run gets a new instance that carries the same action; the value argument is not
        // used.
        return new ProActionCoroutine(this.onAction, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ProActionCoroutine) a((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the action runs.
        ResultKt.throwOnFailure(result);
        // The action runs on whatever thread resumes this coroutine, and its return value becomes
        // the coroutine's result.
        return this.onAction.invoke();
    }
}
