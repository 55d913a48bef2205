/*
 * Holds a text, a one-argument callback and captured Compose change flags so that one of two
 * composables can be called again later with the same inputs. When Compose calls invoke with a
 * composer and a flag value, the code checks that the flag value is not null and then drops it. It
 * calls the chosen screen with the stored text, callback and the captured flags.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Variant 0 renders PasswordField; any other variant renders FilterChips.
 */
public final class TextChoiceRestart implements Function2 {
    public final int variant;
    public final String text;
    public final Function1 content;
    public final int flags;

    /**
     * The constructor takes the variant last, after flags. Both are ints, so passing them in the
     * wrong order still compiles but picks the wrong branch.
     */
    public TextChoiceRestart(String text, Function1 content, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                // The changed argument is only unboxed; flags | 1 sets the lowest bit, so flags 6
                // becomes 7.
                ScreenHelpers.PasswordField(this.text, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // A null flag argument throws NullPointerException at the unboxing, before FilterChips
            // runs.
            default:
                ((Integer) changed).intValue();
                AppScreens.FilterChips(this.text, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
