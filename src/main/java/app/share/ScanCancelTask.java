package app.share;

import java.util.concurrent.atomic.AtomicBoolean;
import M.e_2;
import f2.F_2;
import r0.V_2;

public final class ScanCancelTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final e_2[] cameraProvider;
    public final boolean immediate;
    public final F_2 navigator;
    public final V_2 state;

    public ScanCancelTask(AtomicBoolean cancelled, e_2[] cameraProvider, boolean immediate, F_2 navigator, V_2 state) {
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
                navigator.n();
            } else {
                state.setValue(Boolean.TRUE);
            }
        }
    }
}
