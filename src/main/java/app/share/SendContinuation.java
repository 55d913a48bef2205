package app.share;

public final class SendContinuation extends j3.c_2 {

    public SendViewModel owner;

    public Object result;

    public int label;

    public final SendViewModel exporter;

    public SendContinuation(SendViewModel exporter, j3.c_2 continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The top bit of label flags a resumption. saveTo gets this frame back with the stored
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.exporter.saveTo(null, this);
    }
}
