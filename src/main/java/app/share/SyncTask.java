/*
 * Runs the view model's syncer as a coroutine body, so a sync can be launched on whatever
 * dispatcher the caller picks. invoke builds a fresh copy through create and runs invokeSuspend
 * straight away. sync is called once for each start, and any exception it throws escapes to the
 * launcher.
 */
package app.share;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Starts the view model's sync.
 */
public final class SyncTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SendViewModel this$0;

    public SyncTask(SendViewModel sendViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sendViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new SyncTask(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((SyncTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        // Unit is returned whatever invokeSuspend produced.
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The syncer is read from the view model at run time, so the sync uses whichever syncer
        // the view model holds at that moment.
        this.this$0.syncer.sync();
        return Unit.INSTANCE;
    }
}
