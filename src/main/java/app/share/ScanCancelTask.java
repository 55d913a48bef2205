package app.share;

import java.util.concurrent.atomic.AtomicBoolean;
import M.e_2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class ScanCancelTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final e_2[] cameraProvider;
    public final boolean immediate;
    public final NavHostController navigator;
    public final MutableState state;

    public ScanCancelTask(AtomicBoolean cancelled, e_2[] cameraProvider, boolean immediate, NavHostController navigator, MutableState state) {
        this.cancelled = cancelled;
        this.cameraProvider = cameraProvider;
        this.immediate = immediate;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final void run() {
        // Once cancelled is set, nothing happens. cameraProvider must hold at least one slot. The
        // provider in slot 0 gets f() first, and then the task either navigates at once or sets
        // state true.
        if (!cancelled.get()) {
            e_2 prev = cameraProvider[0];
            if (prev != null) {
                prev.f();
            }
            if (immediate) {
                navigator.popBackStack();
            } else {
                state.setValue(Boolean.TRUE);
            }
        }
    }
}
