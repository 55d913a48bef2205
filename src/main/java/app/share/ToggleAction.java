package app.share;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object source;
    public final Object text;

    public ToggleAction(int kind, Object target, Object source, Object text, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.source = source;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // With kind 0 and flag false, target is set true. With flag true, source is flipped
        // instead. Any other kind calls invoke() on target when flag is true, or passes text to invoke() on
        // source.
        switch (this.kind) {
            case 0: {
                if (!flag) {
                    ((MutableState) target).setValue(Boolean.TRUE);
                } else {
                    MutableState showPassword = (MutableState) source;
                    showPassword.setValue(!(Boolean) showPassword.getValue());
                    // The text is cleared only when the flip leaves the value false, never when it
                    // turns true.
                    if (!(Boolean) showPassword.getValue()) {
                        ((MutableState) text).setValue("");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        if (flag) {
            ((Function0) target).invoke();
        } else {
            ((Function1) source).invoke((String) text);
        }
        return Unit.INSTANCE;
    }
}
