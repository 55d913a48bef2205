/*
 * Defers a one-argument callback: invoke() passes the stored argument to callback and returns
 * Unit. Both branches of the switch do the same thing, so kind does not change the outcome.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;

    public final Function1 callback;

    /**
     * Passed to callback exactly as given; null is not checked here.
     */
    public final Object argument;

    public DelegatingAction(int kind, Object argument, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
