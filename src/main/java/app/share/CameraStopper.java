/*
 * Compose disposal handler that undoes what CameraStarter set up. It raises the shared stopped
 * flag and detaches the analyzer from the stored ImageAnalysis, taking the same two locks in the
 * same order. It then calls f() on the stored provider and shuts down the analysis executor. Both
 * array slots are checked for null, so a dispose before CameraStarter filled them skips that step.
 */
package app.share;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.camera.core.ImageAnalysis;
import com.dornerix.link.LibBridgesKt;
import com.dornerix.link.AnalyzerSlot;

public final class CameraStopper implements DisposableEffectResult {
    public final AtomicBoolean stopped;
    public final ImageAnalysis[] analyses;
    public final M.e_2[] cameraProvider;
    public final ExecutorService ioExecutor;

    public CameraStopper(AtomicBoolean stopped, ImageAnalysis[] analyses, M.e_2[] cameraProvider, ExecutorService ioExecutor) {
        this.stopped = stopped;
        this.analyses = analyses;
        this.cameraProvider = cameraProvider;
        this.ioExecutor = ioExecutor;
    }

    @Override
    public final void dispose() {
        // Set first, so a CameraStarter.run that has not started yet returns without touching the
        // camera.
        this.stopped.set(true);
        ImageAnalysis analysis = this.analyses[0];
        if (analysis != null) {
            synchronized (LibBridgesKt.analysisLock(analysis)) {
                AnalyzerSlot core = LibBridgesKt.analyzerSlot(analysis);
                // clear() runs under the outer lock but before the inner core lock is taken.
                core.clear();
                synchronized (core.lock()) {
                    core.setAnalyzer(null);
                    core.setExecutor(null);
                }
                if (LibBridgesKt.subscribedAnalyzer(analysis) != null) {
                    LibBridgesKt.setAnalysisState(analysis, 2);
                    LibBridgesKt.notifyAnalysisState(analysis);
                }
                LibBridgesKt.setSubscribedAnalyzer(analysis, null);
            }
        }
        // Null when run never reached the point where it stores the provider.
        M.e_2 provider = this.cameraProvider[0];
        if (provider != null) {
            provider.f();
        }
        // shutdown() lets tasks already queued finish and accepts no new ones. It does not wait
        // for them.
        this.ioExecutor.shutdown();
    }
}
