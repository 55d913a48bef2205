package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Shared action for many flags. Variants 3, 7, 9 and 10 set true; 1 and 2 invert; 0, 4 to 6, 8 and
 * anything above 10 set false.
 */
public final class BooleanStateAction implements Function0 {
    public final int variant;
    public final r0.V_2 state;

    public BooleanStateAction(r0.V_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                r0.V_2 state1 = this.state;
                // Inversion reads the current value, so a null state throws before anything is
                // stored.
                Boolean bool = (Boolean) state1.getValue();
                bool.getClass();
                state1.setValue(Boolean.valueOf(!bool.booleanValue()));
                return Unit.INSTANCE;
            case 2:
                r0.V_2 state2 = this.state;
                Boolean bool2 = (Boolean) state2.getValue();
                bool2.getClass();
                state2.setValue(Boolean.valueOf(!bool2.booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Any variant above 10 lands here, so a new variant needs its own case first.
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
