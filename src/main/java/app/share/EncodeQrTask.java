/*
 * Turns a text into QR output as a coroutine body, so the core's encoder runs on whatever
 * dispatcher the launcher picks. invoke clones the task through create onto the given
 * continuation. invokeSuspend then does the encoding in one step without suspending and returns
 * the core's byte array as the result.
 */
package app.share;

import com.dornerix.core.Airgap_coreKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Encodes the text's UTF-8 bytes as a single QR code in the core.
 */
public final class EncodeQrTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super byte[]>, Object> {
    public final String $card;

    public EncodeQrTask(String card, Continuation continuation) {
        super(2, continuation);
        this.$card = card;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the text is carried over, and a new instance for each start keeps the runs
        // independent.
        return new EncodeQrTask(this.$card, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super byte[]> continuation) {
        return ((EncodeQrTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // UTF-8 encodes non-ASCII characters as several bytes, so the byte count given to the
        // encoder can exceed the character count, e.g. "é" becomes two bytes.
        byte[] bytes = this.$card.getBytes(Charsets.UTF_8);
        return Airgap_coreKt.encodeSingleQr_EK_6454(bytes, (byte) 6);
    }
}
