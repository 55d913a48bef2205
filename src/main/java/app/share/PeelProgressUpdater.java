/*
 * Copies one progress snapshot into Compose state. run() writes the event's progress and header
 * flag, plus the precomputed title, counts and hint texts, into their state holders. The cancelled
 * flag is checked first, so a run that happens after the flag is set changes nothing. Each
 * instance carries one event and fixed texts, so each new event needs a new instance.
 */
package app.share;

import com.dornerix.core.PeelEvent;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class PeelProgressUpdater implements Runnable {
    public final AtomicBoolean cancelled;
    public final MutableFloatState progressState;
    public final PeelEvent event;
    public final MutableState headerFoundState;
    public final MutableState titleState;
    public final String titleText;
    public final MutableState countsState;
    public final String countsText;
    public final MutableState hintState;
    public final String hintText;

    public PeelProgressUpdater(AtomicBoolean cancelled, PeelEvent peelEvent, String titleText, String countsText, String hintText, MutableFloatState progressState, MutableState headerFoundState, MutableState titleState, MutableState countsState, MutableState hintState) {
        this.cancelled = cancelled;
        this.event = peelEvent;
        this.titleText = titleText;
        this.countsText = countsText;
        this.hintText = hintText;
        this.progressState = progressState;
        this.headerFoundState = headerFoundState;
        this.titleState = titleState;
        this.countsState = countsState;
        this.hintState = hintState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is read once; if it becomes set during the writes below, the remaining writes
        // still happen.
        if (this.cancelled.get()) {
            return;
        }
        this.progressState.setFloatValue(this.event.getProgress());
        // Progress and header flag come from the event at run time, while the three texts were
        // fixed when this instance was built.
        this.headerFoundState.setValue(this.event.getHasHeader());
        this.titleState.setValue(this.titleText);
        this.countsState.setValue(this.countsText);
        String hint = this.hintText;
        // A null hint leaves the previous hint in place.
        if (hint != null) {
            this.hintState.setValue(hint);
        }
    }
}
