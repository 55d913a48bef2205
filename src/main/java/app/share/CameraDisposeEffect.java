package app.share;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts nothing; each call returns a CameraStopper that shares the same running flag, receivers,
 * sources and executor.
 */
public final class CameraDisposeEffect implements r3.c_2 {
    public final ExecutorService executor;
    public final AtomicBoolean running;
    public final M.e_2[] sources;
    public final x.A_2[] receivers;

    public CameraDisposeEffect(AtomicBoolean running, x.A_2[] receivers, M.e_2[] sources, ExecutorService executorService) {
        this.running = running;
        this.receivers = receivers;
        this.sources = sources;
        this.executor = executorService;
    }

    @Override
    public final Object k(Object value) {
        r0.E_2 effectScope = (r0.E_2) value;
        s3.j_2.f("$this$DisposableEffect", effectScope);
        return new CameraStopper(this.running, this.receivers, this.sources, this.executor);
    }
}
