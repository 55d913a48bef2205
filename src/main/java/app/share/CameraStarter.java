/*
 * Runnable that builds the CameraX pipeline for a scan. It takes the provider from the future and
 * makes a preview use case drawn into previewView and an image-analysis use case. It then installs
 * a CameraFrameAnalyzer backed by a new CameraState and hands both use cases, the back-camera
 * selector and lifecycleOwner to the provider. The provider and the analysis are placed in the
 * one-element arrays cameraProvider and analyses. CameraStopper holds the same arrays and the same
 * stopped flag, so it can undo this work. A failure in the provider calls is reported through
 * scanError instead of thrown, and a returned camera then gets a centre metering point.
 */
package app.share;

import android.graphics.PointF;
import android.os.Handler;
import android.util.Size;

import com.dornerix.core.FountainPeel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.camera.core.ImageAnalysis;
import androidx.activity.ComponentActivity;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableFloatState;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.ExtendableBuilder;
import com.dornerix.link.LibBridgesKt;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.ImageAnalysisConfig;
import kotlin.jvm.internal.Ref;
import com.dornerix.link.AnalyzerSlot;
import androidx.camera.core.CameraSelector;
import com.dornerix.link.BridgesKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class CameraStarter implements Runnable {
    /**
     * Shared with CameraStopper and CameraState. run reads it only once, at the start.
     */
    public final AtomicBoolean stopped;
    /**
     * Read only through get() below. The value it gives becomes the provider for the rest of run.
     */
    public final C.b_2 cameraProviderFuture;
    /**
     * One-element array used as a mutable slot. CameraStopper holds the same array and sees the
     * provider once run stores it.
     */
    public final M.e_2[] cameraProvider;
    public final ImageAnalysis[] analyses;
    /**
     * Executor on which the analyzer is installed. CameraStopper shuts it down.
     */
    public final ExecutorService ioExecutor;
    public final ComponentActivity lifecycleOwner;
    public final PreviewView previewView;
    public final AtomicBoolean cancelled;
    public final FountainPeel qrDetector;
    public final SendViewModel viewModel;
    public final Handler handler;
    public final boolean enabled;
    public final NavHostController controller;
    public final MutableState headerFound;
    public final MutableState scanError;
    public final MutableFloatState scanProgress;
    public final MutableState title;
    public final MutableState counts;
    public final MutableState hint;

    public CameraStarter(AtomicBoolean stopped, C.b_2 cameraProviderFuture, M.e_2[] cameraProvider, ImageAnalysis[] analyses, ExecutorService ioExecutor, ComponentActivity lifecycleOwner, PreviewView previewView, AtomicBoolean cancelled, FountainPeel qrDetector, SendViewModel viewModel, Handler handler, boolean enabled, NavHostController controller, MutableState headerFound, MutableState scanError, MutableFloatState scanProgress, MutableState title, MutableState counts, MutableState hint) {
        this.stopped = stopped;
        this.cameraProviderFuture = cameraProviderFuture;
        this.cameraProvider = cameraProvider;
        this.analyses = analyses;
        this.ioExecutor = ioExecutor;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.cancelled = cancelled;
        this.qrDetector = qrDetector;
        this.viewModel = viewModel;
        this.handler = handler;
        this.enabled = enabled;
        this.controller = controller;
        this.headerFound = headerFound;
        this.scanError = scanError;
        this.scanProgress = scanProgress;
        this.title = title;
        this.counts = counts;
        this.hint = hint;
    }

    @Override
    public final void run() {
        M.b_2 camera;
        // A disposal that already happened keeps run from touching the camera. stopped is not read
        // again further down.
        if (this.stopped.get()) {
            return;
        }
        // The provider is stored before any use case is built, so a later dispose finds it even if
        // setup stops partway.
        M.e_2 provider = this.cameraProvider[0] = (M.e_2) this.cameraProviderFuture.get();
        // The same 4:3 strategy with automatic fallback goes into both selectors, so preview and
        // analysis ask for the same aspect ratio.
        AspectRatioStrategy strategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;

        // Preview use case
        ExtendableBuilder resultCollector = LibBridgesKt.useCaseBuilder(6);
        ResolutionSelector option = LibBridgesKt.resolutionSelector(strategy, null);
        Config.Option configOption = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;
        // The option has to be inserted before OptionsBundle.from builds the config on the next
        // line, because the use case is created from that config.
        resultCollector.getMutableConfig().insertOption(configOption, option);
        PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(resultCollector.getMutableConfig()));
        ImageOutputConfig.validateConfig(previewConfig);
        Preview previewUseCase = LibBridgesKt.preview(previewConfig);
        // Surface requests go to PreviewView's provider through the main-thread executor.
        LibBridgesKt.setSurfaceProviderExecutor(previewUseCase, CameraXExecutors.mainThreadExecutor());
        previewUseCase.setSurfaceProvider(this.previewView.getSurfaceProvider());

        // Analysis use case at 1920x1080
        ExtendableBuilder resultCollector2 = LibBridgesKt.useCaseBuilder(4);
        resultCollector2.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(0));
        // Output image rotation is off, so frames reach the analyzer without being rotated by
        // CameraX.
        resultCollector2.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_ROTATION_ENABLED, Boolean.FALSE);
        resultCollector2.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, Integer.valueOf(0));
        resultCollector2.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_FORMAT, Integer.valueOf(1));
        // 1920x1080 feeds the resolution strategy. The selector picks the delivered size, which
        // may differ.
        Size size = new Size(1920, 1080);
        ResolutionSelector option2 = LibBridgesKt.resolutionSelector(strategy, LibBridgesKt.resolutionStrategy(size));
        resultCollector2.getMutableConfig().insertOption(configOption, option2);
        ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(OptionsBundle.from(resultCollector2.getMutableConfig()));
        ImageOutputConfig.validateConfig(analysisConfig);
        ImageAnalysis analysis = LibBridgesKt.imageAnalysis(analysisConfig);
        // Stored before the analyzer is attached, so a dispose from this point on can find and
        // detach it.
        this.analyses[0] = analysis;

        // These holders go to CameraState by reference. cameraRef.element is filled only after binding,
        // and startTime is in nanoseconds.
        Ref.ObjectRef cameraRef = new Ref.ObjectRef();
        Ref.BooleanRef finished = new Ref.BooleanRef();
        Ref.LongRef startTime = new Ref.LongRef();
        // Taken before the provider calls below, so the time spent starting the camera counts
        // toward any elapsed time measured from it.
        startTime.element = System.nanoTime();
        // Both counters start at 0 and go to CameraState by reference, so every holder of the same
        // IntRef sees the same count.
        Ref.IntRef frameCount = new Ref.IntRef();
        Ref.IntRef symbolCount = new Ref.IntRef();
        CameraState cameraState = new CameraState(this.stopped, this.cancelled, this.qrDetector, frameCount, symbolCount, this.viewModel, this.handler, finished, cameraRef, startTime, this.cameraProvider, this.enabled, this.controller, this.headerFound, this.scanError, this.scanProgress, this.title, this.counts, this.hint);
        // Locks are taken in the same order CameraStopper uses, analysisLock(analysis) then core.lock(), so
        // neither side can deadlock the other.
        synchronized (LibBridgesKt.analysisLock(analysis)) {
            AnalyzerSlot core = LibBridgesKt.analyzerSlot(analysis);
            // The analyzer wraps cameraState, which carries every flag, holder and UI state that
            // this run was given.
            CameraFrameAnalyzer analyzerProxy = new CameraFrameAnalyzer(19, cameraState);
            synchronized (core.lock()) {
                core.setAnalyzer(analyzerProxy);
                core.setExecutor(this.ioExecutor);
            }
            // State 1 and notifyAnalysisState run only when going from no analyzer to one. CameraStopper
            // does the reverse with state 2.
            if (LibBridgesKt.subscribedAnalyzer(analysis) == null) {
                LibBridgesKt.setAnalysisState(analysis, 1);
                LibBridgesKt.notifyAnalysisState(analysis);
            }
            // The subscribed analyzer is set even when one was already present, so the new
            // cameraState replaces any earlier one.
            LibBridgesKt.setSubscribedAnalyzer(analysis, cameraState);
        }
        try {
            // provider.f() is called before provider.c. CameraStopper calls the same f() on
            // dispose.
            provider.f();
            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
            BridgesKt.checkNotNullExpressionValue("DEFAULT_BACK_CAMERA", selector);
            // Any Throwable from this block is caught, including one from the selector null check,
            // and turned into a message.
            camera = provider.c(this.lifecycleOwner, selector, previewUseCase, analysis);
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null) {
                // A Throwable without a message is shown by its toString(). For example, a bare
                // IllegalStateException reads "Could not start the camera:
                // java.lang.IllegalStateException".
                message = String.valueOf(th);
            }
            this.scanError.setValue("Could not start the camera: ".concat(message));
            camera = null;
        }
        // Written on both paths, so cameraRef.element is null after a failure.
        cameraRef.element = camera;
        if (camera != null) {
            camera.N.a0.b();
            // Metering point at the centre of the frame
            PointF pointF = new PointF(0.5f, 0.5f);
            PointF pointBuilder = new PointF();
            pointBuilder.x = pointF.x;
            pointBuilder.y = pointF.y;
            LibBridgesKt.setSurfaceAspectRatio(pointBuilder, null);
            x.u_2 meteringPoint = new x.u_2(pointBuilder);
            // Two seconds convert to 2000 ms, which is stored on the point before it is wrapped
            // again and sent.
            long millis = TimeUnit.SECONDS.toMillis(2L);
            meteringPoint.a = millis;
            camera.N.a0.d(new x.u_2(meteringPoint));
        }
    }
}
