/*
 * Holds what one scan session shares between CameraStarter and its frame analyzer. That includes
 * the stop and cancel flags, the FountainPeel instance, and counters and the start time passed by
 * reference. It also holds the view model, a Handler, navigation, and the Compose states the scan
 * screen reads. It has no behaviour of its own. Every field is final, but the atomics, Ref holders
 * and states inside are mutable, so writes through them are seen by every holder of the same
 * objects.
 */
package app.share;

import android.os.Handler;

import com.dornerix.core.FountainPeel;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableFloatState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class CameraState {
    /**
     * Same AtomicBoolean as in CameraStarter and CameraStopper, so one dispose sets it true for
     * all three.
     */
    public final AtomicBoolean stopped;
    public final AtomicBoolean cancelled;
    public final FountainPeel qrDetector;
    /**
     * Starts at 0, as created in CameraStarter.
     */
    public final Ref.IntRef frameCount;
    public final Ref.IntRef symbolCount;
    public final SendViewModel viewModel;
    public final Handler handler;
    public final Ref.BooleanRef finished;
    /**
     * cameraRef.element is set after binding and stays null if binding failed.
     */
    public final Ref.ObjectRef cameraRef;
    /**
     * startTime.element comes from System.nanoTime() just before construction, so elapsed time must be
     * measured in nanoseconds.
     */
    public final Ref.LongRef startTime;
    /**
     * Same one-element array that CameraStarter fills and CameraStopper reads, so index 0 is null
     * until run stores the provider.
     */
    public final M.e_2[] cameraProvider;
    /**
     * A primitive copied from CameraStarter, so later changes to the caller's value are not seen
     * here.
     */
    public final boolean enabled;
    public final NavHostController controller;
    public final MutableState headerFound;
    public final MutableState scanError;
    /**
     * MutableFloatState holds the progress as a primitive float, so writes do not box it.
     */
    public final MutableFloatState scanProgress;
    public final MutableState title;
    public final MutableState counts;
    public final MutableState hint;

    public CameraState(AtomicBoolean stopped, AtomicBoolean cancelled, FountainPeel qrDetector, Ref.IntRef frameCount, Ref.IntRef symbolCount, SendViewModel viewModel, Handler handler, Ref.BooleanRef finished, Ref.ObjectRef cameraRef, Ref.LongRef startTime, M.e_2[] cameraProvider, boolean enabled, NavHostController controller, MutableState headerFound, MutableState scanError, MutableFloatState scanProgress, MutableState title, MutableState counts, MutableState hint) {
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
