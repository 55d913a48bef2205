/*
 * Supplies the effect body for a Compose DisposableEffect on the camera screen. When Compose runs
 * it, the only work done is to check the effect scope and hand back a CameraStopper as the
 * effect's result. That stopper closes over the same four references this object was built with.
 */
package app.share;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import androidx.camera.core.ImageAnalysis;
import androidx.compose.runtime.DisposableEffectScope;
import com.dornerix.link.BridgesKt;

/**
 * Starts nothing; each call returns a CameraStopper that shares the same stopped flag, analyses,
 * cameraProvider and executor.
 */
public final class CameraDisposeEffect implements Function1 {
    public final ExecutorService executor;
    public final AtomicBoolean stopped;
    /**
     * These are arrays, not single values. A slot written through one holder of the same array is
     * seen by every other holder, including each CameraStopper returned here.
     */
    public final M.e_2[] cameraProvider;
    public final ImageAnalysis[] analyses;

    public CameraDisposeEffect(AtomicBoolean stopped, ImageAnalysis[] analyses, M.e_2[] cameraProvider, ExecutorService executorService) {
        this.stopped = stopped;
        this.analyses = analyses;
        this.cameraProvider = cameraProvider;
        this.executor = executorService;
    }

    @Override
    public final Object invoke(Object value) {
        DisposableEffectScope effectScope = (DisposableEffectScope) value;
        // The scope is only checked here and is not used otherwise.
        BridgesKt.checkNotNullParameter("$this$DisposableEffect", effectScope);
        return new CameraStopper(this.stopped, this.analyses, this.cameraProvider, this.executor);
    }
}
