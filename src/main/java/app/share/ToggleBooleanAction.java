/*
 * Callback that passes onChange the opposite of the checked value it was built with, so checked
 * true sends false. It reads no live state, so the value sent depends only on checked at
 * construction.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleBooleanAction implements Function0 {
    public final Function1 onChange;
    public final boolean checked;

    public ToggleBooleanAction(Function1 onChange, boolean checked) {
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        this.onChange.invoke(Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }
}
