/*
 * Decodes the captured byte array with decodePackBytes as a two-argument coroutine body that
 * returns FfiDecoded. invoke makes a fresh instance bound to the given continuation through a,
 * then calls invokeSuspend straight away. invokeSuspend has no suspension point, so each run
 * decodes once and returns the result directly.
 */
package app.share;

import com.dornerix.core.Airgap_coreKt;
import com.dornerix.core.FfiDecoded;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DecodePackCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * The same array is handed to every copy made by a, so each copy decodes identical bytes.
     */
    public final byte[] $packBytes;

    public DecodePackCoroutine(byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.$packBytes = bArr;
    }

    public DecodePackCoroutine(byte[] packBytes) {
        this(packBytes, null);
    }

    public final FfiDecoded run() {
        return Airgap_coreKt.decodePackBytes(this.$packBytes);
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        return new DecodePackCoroutine(this.$packBytes, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        return ((DecodePackCoroutine) a((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        return Airgap_coreKt.decodePackBytes(this.$packBytes);
    }
}
