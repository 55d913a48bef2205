package app.share;

import android.os.Handler;

import com.dornerix.core.FountainPeel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Per-session bundle built by CameraStarter for the analyzer. stopped, cancelled and the one-slot
 * cameraProvider array are the same objects CameraStopper holds, so a stop is shared.
 */
public final class CameraState {
    public final AtomicBoolean stopped;
    public final AtomicBoolean cancelled;
    public final FountainPeel qrDetector;
    public final s3.s_2 frameCount;
    public final s3.s_2 symbolCount;
    public final SendViewModel viewModel;
    public final Handler handler;
    public final s3.q_2 finished;
    /**
     * cameraRef.L is set after binding and stays null if binding failed.
     */
    public final s3.u_2 cameraRef;
    /**
     * startTime.L comes from System.nanoTime() just before construction, so elapsed time must be
     * measured in nanoseconds.
     */
    public final s3.t_2 startTime;
    public final M.e_2[] cameraProvider;
    public final boolean enabled;
    public final f2.F_2 controller;
    public final r0.V_2 headerFound;
    public final r0.V_2 scanError;
    public final r0.Y_2 scanProgress;
    public final r0.V_2 title;
    public final r0.V_2 counts;
    public final r0.V_2 hint;

    public CameraState(AtomicBoolean stopped, AtomicBoolean cancelled, FountainPeel qrDetector, s3.s_2 frameCount, s3.s_2 symbolCount, SendViewModel viewModel, Handler handler, s3.q_2 finished, s3.u_2 cameraRef, s3.t_2 startTime, M.e_2[] cameraProvider, boolean enabled, f2.F_2 controller, r0.V_2 headerFound, r0.V_2 scanError, r0.Y_2 scanProgress, r0.V_2 title, r0.V_2 counts, r0.V_2 hint) {
        this.stopped = stopped;
        this.cancelled = cancelled;
        this.qrDetector = qrDetector;
        this.frameCount = frameCount;
        this.symbolCount = symbolCount;
        this.viewModel = viewModel;
        this.handler = handler;
        this.finished = finished;
        this.cameraRef = cameraRef;
        this.startTime = startTime;
        this.cameraProvider = cameraProvider;
        this.enabled = enabled;
        this.controller = controller;
        this.headerFound = headerFound;
        this.scanError = scanError;
        this.scanProgress = scanProgress;
        this.title = title;
        this.counts = counts;
        this.hint = hint;
    }
}
