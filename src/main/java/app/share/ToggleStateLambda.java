/*
 * Switch-change callback. When isEnabled is false, it raises promptState and ignores the new
 * value. When true, it stores the new checked value and empties the text if the switch is turned
 * off.
 */
package app.share;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ToggleStateLambda implements Function1 {
    public final boolean isEnabled;

    public final MutableState promptState;

    public final MutableState checkedState;

    public final MutableState textState;

    public ToggleStateLambda(boolean isEnabled, MutableState promptState, MutableState checkedState, MutableState textState) {
        this.isEnabled = isEnabled;
        this.promptState = promptState;
        this.checkedState = checkedState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        // A disabled toggle leaves checkedState and textState untouched; only the prompt is set to
        // true.
        if (!this.isEnabled) {
            this.promptState.setValue(Boolean.TRUE);
        } else {
            this.checkedState.setValue(bool);
            // Turning the switch on keeps the existing text, and only false clears it to "".
            if (!booleanValue) {
                this.textState.setValue("");
            }
        }
        return Unit.INSTANCE;
    }
}
