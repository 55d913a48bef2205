/*
 * Wraps a single blocking core call as a coroutine body. invoke builds a fresh copy through
 * create, bound to the given continuation, and then runs invokeSuspend on it. invokeSuspend calls
 * the offer's accept method once and boxes the unsigned long it returns. It never hands back the
 * suspended marker, so the boxed value is returned directly as the result.
 */
package app.share;

import com.dornerix.core.FastOffer;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Accepts the fast-transfer offer and returns the core's unsigned result boxed as a ULong.
 */
public final class AcceptOfferTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ULong>, Object> {
    public final FastOffer $offer;

    public AcceptOfferTask(FastOffer offer, Continuation continuation) {
        super(2, continuation);
        this.$offer = offer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets its own instance carrying the same offer, so the task can be launched
        // more than once; the scope passed as value is not kept.
        return new AcceptOfferTask(this.$offer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ULong> continuation) {
        return ((AcceptOfferTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure handed in as the resume value before any work is done; a first start
        // passes Unit, so this goes through.
        ResultKt.throwOnFailure(result);
        // The long carries the unsigned value's bits, so results above Long.MAX_VALUE appear
        // negative here; boxing as ULong restores the unsigned reading for the caller.
        long accepted = this.$offer.acceptTransfer_s_VKNKU();
        return com.dornerix.link.BridgesKt.boxULong(accepted);
    }
}
