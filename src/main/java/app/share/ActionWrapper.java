package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;

/**
 * Variant 0 calls the wrapped action and returns unit. Any other variant returns the target's getFloatValue()
 * value, so the target's type must match the variant.
 */
public final class ActionWrapper implements Function0 {
    public final int variant;
    public final Object target;

    public ActionWrapper(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return ((MutableFloatState) this.target).getFloatValue();
        }
    }
}
