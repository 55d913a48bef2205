package app.share;

import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import kotlin.Unit;

public final class StringStateLambda implements Function1 {
    public final int kind;

    public final r0.V_2 valueState;

    public final r0.V_2 errorState;

    public StringStateLambda(r0.V_2 valueState, r0.V_2 errorState, int kind) {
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
