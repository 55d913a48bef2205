package app.share;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the continuation state for SendViewModel.saveTo. On resume it keeps the result and sets
 * the top bit of label. It then re-enters saveTo with a null first argument, handing this object
 * back as its continuation.
 */
public final class SendContinuation extends ContinuationImpl {

    public SendViewModel owner;

    public Object result;

    public int label;

    public final SendViewModel exporter;

    public SendContinuation(SendViewModel exporter, ContinuationImpl continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.exporter.saveTo(null, this);
    }
}
