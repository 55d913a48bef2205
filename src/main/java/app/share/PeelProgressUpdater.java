package app.share;

import com.dornerix.core.PeelEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts one progress event into the UI states, and does nothing once cancelled is set.
 */
public final class PeelProgressUpdater implements Runnable {
    public final AtomicBoolean cancelled;
    public final r0.Y_2 progressState;
    public final PeelEvent event;
    public final r0.V_2 headerState;
    public final r0.V_2 titleState;
    public final String titleText;
    public final r0.V_2 subtitleState;
    public final String subtitleText;
    public final r0.V_2 optionalState;
    public final String optionalText;

    public PeelProgressUpdater(AtomicBoolean cancelled, PeelEvent peelEvent, String titleText, String subtitleText, String optionalText, r0.Y_2 progressState, r0.V_2 headerState, r0.V_2 titleState, r0.V_2 subtitleState, r0.V_2 optionalState) {
        this.cancelled = cancelled;
        this.event = peelEvent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionalText = optionalText;
        this.progressState = progressState;
        this.headerState = headerState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.optionalState = optionalState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Checked first so a run queued before cancellation changes no state.
        if (this.cancelled.get()) {
            return;
        }
        this.progressState.h(this.event.getProgress());
        this.headerState.setValue(this.event.getHasHeader());
        this.titleState.setValue(this.titleText);
        this.subtitleState.setValue(this.subtitleText);
        String str = this.optionalText;
        // A null optional text leaves the previous optional value in place.
        if (str != null) {
            this.optionalState.setValue(str);
        }
    }
}
