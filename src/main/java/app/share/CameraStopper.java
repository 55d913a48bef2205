package app.share;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets stopped first so a CameraStarter that has not run yet returns early. It then detaches the
 * analyzer, calls provider.f() and shuts down the executor.
 */
public final class CameraStopper implements r0.D_2 {
    public final AtomicBoolean stopped;
    public final x.A_2[] analyses;
    public final M.e_2[] cameraProvider;
    public final ExecutorService ioExecutor;

    public CameraStopper(AtomicBoolean stopped, x.A_2[] analyses, M.e_2[] cameraProvider, ExecutorService ioExecutor) {
        this.stopped = stopped;
        this.analyses = analyses;
        this.cameraProvider = cameraProvider;
        this.ioExecutor = ioExecutor;
    }

    @Override
    public final void a() {
        this.stopped.set(true);
        // Null if the starter never reached its analysis setup.
        x.A_2 analysis = this.analyses[0];
        if (analysis != null) {
            synchronized (analysis.p) {
                x.D_2 core = analysis.o;
                core.c();
                synchronized (core.c0) {
                    core.L = null;
                    core.R = null;
                }
                if (analysis.q != null) {
                    analysis.c = 2;
                    analysis.n();
                }
                analysis.q = null;
            }
        }
        M.e_2 provider = this.cameraProvider[0];
        if (provider != null) {
            provider.f();
        }
        // shutdown lets tasks already queued finish but accepts no new ones.
        this.ioExecutor.shutdown();
    }
}
