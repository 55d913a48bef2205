/*
 * Text-change callback that writes the new string to valueState and clears errorState to null.
 * Both branches of the switch behave identically.
 */
package app.share;

import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class StringStateLambda implements Function1 {
    public final int kind;

    /**
     * Receives each new string exactly as passed in.
     */
    public final MutableState valueState;

    public final MutableState errorState;

    public StringStateLambda(MutableState valueState, MutableState errorState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String str = (String) value;
                BridgesKt.checkNotNullParameter("it", str);
                this.valueState.setValue(str);
                // The error is cleared on every call, so any error shown for the old value
                // disappears once a new value is stored.
                this.errorState.setValue(null);
                return Unit.INSTANCE;
            default:
                String str2 = (String) value;
                BridgesKt.checkNotNullParameter("it", str2);
                this.valueState.setValue(str2);
                this.errorState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
