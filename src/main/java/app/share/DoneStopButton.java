package app.share;

import K0.u_2;
import Z.Q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.sheet.P1_2;
import p1.k_2;
import s3.j_2;

/**
 * Label for a text button that reads "Done" once the count reaches threshold, and "Stop" before
 * that.
 */
public final class DoneStopButton implements Function3 {
    public final r0.Z_2 countState;
    public final int threshold;

    public DoneStopButton(int threshold, r0.Z_2 countState) {
        this.threshold = threshold;
        this.countState = countState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String label;
        Q_2 textButtonScope = (Q_2) scopeArg;
        r0.o_2 composer = (r0.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        j_2.f("$this$TextButton", textButtonScope);
        // Draws unless the bits selected by 17 equal 16 and D() returns true. In that case only
        // R() is called.
        if ((intValue & 17) != 16 || !composer.D()) {
            // The comparison includes equality. With threshold 3, a count of 3 shows "Done" and a
            // count of 2 shows "Stop".
            if (this.countState.g() >= this.threshold) {
                label = "Done";
            } else {
                label = "Stop";
            }
            P1_2.b(label, null, u_2.b, 0L, null, k_2.P, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
