package app.share;

import com.dornerix.core.Airgap_coreKt;
import com.dornerix.core.FfiDecoded;

public final class DecodePackCoroutine extends j3.j_2 implements r3.e_2 {
    public final byte[] $packBytes;

    public DecodePackCoroutine(byte[] bArr, h3.d_2 continuation) {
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
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new DecodePackCoroutine(this.$packBytes, continuation);
    }

    /**
     * Each call builds a fresh instance around the same byte array reference, then runs l with the
     * unit value.
     */
    @Override
    public final Object j(Object scopeArg, Object continuation) {
        B3.w_2 coroutineScope = (B3.w_2) scopeArg;
        return ((DecodePackCoroutine) a((h3.d_2) continuation, coroutineScope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        i3.a_2 coroutineSuspended = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(obj);
        // The decode result is returned directly; no path returns coroutineSuspended.
        return Airgap_coreKt.decodePackBytes(this.$packBytes);
    }
}
