/*
 * Holds the continuation state for SendViewModel.submitPassword. On resume it stores the result
 * and sets the top bit of label. It then calls submitPassword again with a null first argument,
 * passing this object back in.
 */
package app.share;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {

    public SendViewModel owner;

    public Object result;

    public int label;

    public final SendViewModel exporter;

    public ReceiveContinuation(SendViewModel exporter, ContinuationImpl completion) {
        super(completion);
        this.exporter = exporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.exporter.submitPassword(null, this);
    }
}
