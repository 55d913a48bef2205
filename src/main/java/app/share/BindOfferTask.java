/*
 * Runs the offer's bind step as a coroutine body. invoke copies the task through create onto the
 * supplied continuation and runs invokeSuspend. invokeSuspend passes the stored code to the core
 * and boxes the short it returns. The offer and code are fixed at construction and shared with
 * every copy.
 */
package app.share;

import com.dornerix.core.FastOffer;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

// Binds the offer with the entered code (second argument 0) and returns the core's unsigned short
// result boxed as a UShort.
public final class BindOfferTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super UShort>, Object> {
    public final String $code;
    public final FastOffer $offer;

    public BindOfferTask(FastOffer offer, String code, Continuation continuation) {
        super(2, continuation);
        this.$offer = offer;
        this.$code = code;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies both captured values into the new instance; the scope passed as value is dropped.
        return new BindOfferTask(this.$offer, this.$code, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super UShort> continuation) {
        return ((BindOfferTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The short holds unsigned bits, so a result above 32767 shows up negative here, e.g.
        // 40000 arrives as -25536, and the UShort box reads it back as 40000.
        short bound = this.$offer.bind_KH5fvcE(this.$code, (short) 0);
        return com.dornerix.link.BridgesKt.boxUShort(bound);
    }
}
