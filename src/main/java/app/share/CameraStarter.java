package app.share;

import android.graphics.PointF;
import android.os.Handler;
import android.util.Size;

import com.dornerix.core.FountainPeel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs once the provider future is ready. It builds preview and 1920x1080 analysis use cases,
 * attaches the analyzer, binds both to the back camera and starts centred metering. It shares its
 * arrays and flags with CameraStopper.
 */
public final class CameraStarter implements Runnable {
    public final AtomicBoolean stopped;
    public final C.b_2 cameraProviderFuture;
    public final M.e_2[] cameraProvider;
    public final x.A_2[] analyses;
    public final ExecutorService ioExecutor;
    public final b.o_2 lifecycleOwner;
    public final N.j_2 previewView;
    public final AtomicBoolean cancelled;
    public final FountainPeel qrDetector;
    public final SendViewModel viewModel;
    public final Handler handler;
    public final boolean enabled;
    public final f2.F_2 controller;
    public final r0.V_2 headerFound;
    public final r0.V_2 scanError;
    public final r0.Y_2 scanProgress;
    public final r0.V_2 title;
    public final r0.V_2 counts;
    public final r0.V_2 hint;

    public CameraStarter(AtomicBoolean stopped, C.b_2 cameraProviderFuture, M.e_2[] cameraProvider, x.A_2[] analyses, ExecutorService ioExecutor, b.o_2 lifecycleOwner, N.j_2 previewView, AtomicBoolean cancelled, FountainPeel qrDetector, SendViewModel viewModel, Handler handler, boolean enabled, f2.F_2 controller, r0.V_2 headerFound, r0.V_2 scanError, r0.Y_2 scanProgress, r0.V_2 title, r0.V_2 counts, r0.V_2 hint) {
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
        // A stop that arrives before this runs wins, and nothing is bound.
        if (this.stopped.get()) {
            return;
        }
        // Slot 0 of the shared array lets CameraStopper reach the provider later.
        M.e_2 provider = this.cameraProvider[0] = (M.e_2) this.cameraProviderFuture.get();
        K.a_2 strategy = K.a_2.c;

        // Preview use case
        L.e_2 resultCollector = new L.e_2(6);
        K.b_2 option = new K.b_2(strategy, null);
        z.c_2 configOption = z.S_2.y;
        resultCollector.b.q(configOption, option);
        z.e0_2 previewConfig = new z.e0_2(z.d0_2.a(resultCollector.b));
        z.S_2.p(previewConfig);
        x.Z_2 previewUseCase = new x.Z_2(previewConfig);
        previewUseCase.p = x.Z_2.w;
        previewUseCase.B(this.previewView.getSurfaceProvider());

        // Analysis use case at 1920x1080
        L.e_2 resultCollector2 = new L.e_2(4);
        resultCollector2.b.q(z.S_2.r, Integer.valueOf(0));
        resultCollector2.b.q(z.O_2.R, Boolean.FALSE);
        resultCollector2.b.q(z.O_2.M, Integer.valueOf(0));
        resultCollector2.b.q(z.O_2.P, Integer.valueOf(1));
        Size size = new Size(1920, 1080);
        K.b_2 option2 = new K.b_2(strategy, new K.c_2(size));
        resultCollector2.b.q(configOption, option2);
        z.O_2 analysisConfig = new z.O_2(z.d0_2.a(resultCollector2.b));
        z.S_2.p(analysisConfig);
        x.A_2 analysis = new x.A_2(analysisConfig);
        // Published before the analyzer is attached, so the stopper can detach it even if binding
        // fails.
        this.analyses[0] = analysis;

        // These holders go to CameraState by reference. cameraRef.L is filled only after binding,
        // and startTime is in nanoseconds.
        s3.u_2 cameraRef = new s3.u_2();
        s3.q_2 finished = new s3.q_2();
        s3.t_2 startTime = new s3.t_2();
        startTime.L = System.nanoTime();
        s3.s_2 frameCount = new s3.s_2();
        s3.s_2 symbolCount = new s3.s_2();
        CameraState cameraState = new CameraState(this.stopped, this.cancelled, this.qrDetector, frameCount, symbolCount, this.viewModel, this.handler, finished, cameraRef, startTime, this.cameraProvider, this.enabled, this.controller, this.headerFound, this.scanError, this.scanProgress, this.title, this.counts, this.hint);
        // Locks are taken in the same order CameraStopper uses, analysis.p then core.c0, so
        // neither side can deadlock the other.
        synchronized (analysis.p) {
            x.D_2 core = analysis.o;
            CameraFrameAnalyzer analyzerProxy = new CameraFrameAnalyzer(19, cameraState);
            synchronized (core.c0) {
                core.L = analyzerProxy;
                core.R = this.ioExecutor;
            }
            // c = 1 and n() run only when going from no analyzer to one. CameraStopper does the
            // reverse with c = 2.
            if (analysis.q == null) {
                analysis.c = 1;
                analysis.n();
            }
            analysis.q = cameraState;
        }
        try {
            provider.f();
            x.n_2 selector = x.n_2.c;
            s3.j_2.e("DEFAULT_BACK_CAMERA", selector);
            camera = provider.c(this.lifecycleOwner, selector, previewUseCase, analysis);
        } catch (Throwable th) {
            String message = th.getMessage();
            // A Throwable without a message falls back to its toString text.
            if (message == null) {
                message = String.valueOf(th);
            }
            this.scanError.setValue("Could not start the camera: ".concat(message));
            camera = null;
        }
        // Stored even when null, so CameraState can see a failed bind.
        cameraRef.L = camera;
        if (camera != null) {
            camera.N.a0.b();
            // Metering point at the centre of the frame
            PointF pointF = new PointF(0.5f, 0.5f);
            x.U_2 pointBuilder = new x.U_2();
            pointBuilder.a = pointF.x;
            pointBuilder.b = pointF.y;
            pointBuilder.c = null;
            x.u_2 meteringPoint = new x.u_2(pointBuilder);
            // The metering duration is 2 s, which is 2000 ms.
            long millis = TimeUnit.SECONDS.toMillis(2L);
            meteringPoint.a = millis;
            camera.N.a0.d(new x.u_2(meteringPoint));
        }
    }
}
