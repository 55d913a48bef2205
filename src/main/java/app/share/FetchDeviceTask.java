/*
 * Fetches a payload from another device as a coroutine body. It first checks the target address
 * and then calls the core's fetch with the stored port and code. invoke rebuilds the task through
 * create on the supplied continuation and runs invokeSuspend directly. The address check comes
 * before the fetch, so a rejected address makes no fetch call.
 */
package app.share;

import com.dornerix.core.Airgap_coreKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Fetches from a device over the local network through the core's fast-fetch call. A device that is
 * not on this local network is refused with an exception.
 */
public final class FetchDeviceTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super byte[]>, Object> {
    public final String $code;
    public final String $device;
    /**
     * The port is a signed short, so ports above 32767 are stored as negative values and passed to
     * the core unchanged.
     */
    public final short $port;

    public FetchDeviceTask(String device, short port, String code, Continuation continuation) {
        super(2, continuation);
        this.$device = device;
        this.$port = port;
        this.$code = code;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new FetchDeviceTask(this.$device, this.$port, this.$code, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super byte[]> continuation) {
        return ((FetchDeviceTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads the device into a local once, so the check and the fetch use the same value.
        String device = this.$device;
        if (!Airgap_coreKt.fastIsAllowedIp(device)) {
            // The exception fails the coroutine, so the launcher receives an error and no bytes.
            throw new IllegalStateException("That device is not on this local network");
        }
        return Airgap_coreKt.fastFetch_qEOnv9Y(device, this.$port, this.$code);
    }
}
