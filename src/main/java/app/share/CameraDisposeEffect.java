package app.share;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts nothing; each call returns a CameraStopper that shares the same stopped flag, analyses,
 * cameraProvider and executor.
 */
public final class CameraDisposeEffect implements r3.c_2 {
    public final ExecutorService executor;
    public final AtomicBoolean stopped;
    public final M.e_2[] cameraProvider;
    public final x.A_2[] analyses;

    public CameraDisposeEffect(AtomicBoolean stopped, x.A_2[] analyses, M.e_2[] cameraProvider, ExecutorService executorService) {
        this.stopped = stopped;
        this.analyses = analyses;
        this.cameraProvider = cameraProvider;
        this.executor = executorService;
    }

    @Override
    public final Object k(Object value) {
        r0.E_2 effectScope = (r0.E_2) value;
        s3.j_2.f("$this$DisposableEffect", effectScope);
        return new CameraStopper(this.stopped, this.analyses, this.cameraProvider, this.executor);
    }
}
