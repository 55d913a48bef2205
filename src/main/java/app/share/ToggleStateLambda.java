package app.share;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleStateLambda implements Function1 {
    public final boolean isEnabled;

    public final r0.V_2 promptState;

    public final r0.V_2 checkedState;

    public final r0.V_2 textState;

    public ToggleStateLambda(boolean isEnabled, r0.V_2 promptState, r0.V_2 checkedState, r0.V_2 textState) {
        this.isEnabled = isEnabled;
        this.promptState = promptState;
        this.checkedState = checkedState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        if (!this.isEnabled) {
            this.promptState.setValue(Boolean.TRUE);
        } else {
            this.checkedState.setValue(bool);
            if (!booleanValue) {
                this.textState.setValue("");
            }
        }
        return Unit.INSTANCE;
    }
}
