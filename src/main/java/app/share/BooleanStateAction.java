/*
 * Click-style callback that writes a Boolean into one Compose MutableState, with the write chosen
 * by variant. Variants 1 and 2 flip the current value. Variants 3, 7, 9 and 10 set it true.
 * Variants 0, 4, 5, 6, 8 and any other number set it false. Every branch returns Unit.INSTANCE, so
 * the object can stand in for a Kotlin () -> Unit.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class BooleanStateAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public BooleanStateAction(MutableState state, int variant) {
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
                MutableState state1 = this.state;
                Boolean bool = (Boolean) state1.getValue();
                // getClass() acts as a null check: a null stored value throws NullPointerException
                // here, before the flip.
                bool.getClass();
                // Each call reads the value it writes against, so two calls in a row starting from
                // true end at true again.
                state1.setValue(Boolean.valueOf(!bool.booleanValue()));
                return Unit.INSTANCE;
            case 2:
                MutableState state2 = this.state;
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
            // Negative numbers and numbers above 10 land here and clear the flag, the same as
            // variant 0.
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
