package app.share;

import app.dornerix.ui.ScreenHelpers;

/**
 * Variant 0 renders PasswordField; any other variant renders FilterChips.
 */
public final class TextChoiceRestart implements r3.e_2 {
    public final int variant;
    public final String text;
    public final r3.c_2 content;
    public final int flags;

    public TextChoiceRestart(String text, r3.c_2 content, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                // The changed argument is only unboxed; flags | 1 sets the lowest bit, so flags 6
                // becomes 7.
                ScreenHelpers.PasswordField(this.text, this.content, (r0.o_2) composer, r0.d_2.X(this.flags | 1));
                return d3.s_2.a;
            default:
                ((Integer) changed).intValue();
                AppScreens.FilterChips(this.text, this.content, (r0.o_2) composer, r0.d_2.X(this.flags | 1));
                return d3.s_2.a;
        }
    }
}
