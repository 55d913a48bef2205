/*
 * Stores a text and captured Compose change flags so that one of four text composables can be run
 * again. invoke picks the composable by kind and passes it the stored text. The flag value from
 * the caller is unboxed and then dropped. Each branch passes the captured flags with bit 0 set,
 * through updateChangedFlags.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TextRestart implements Function2 {
    public final int flags;
    public final int kind;

    public final String text;

    /**
     * The argument order is flags, then kind. Both are ints, so swapping them compiles and picks
     * the wrong branch.
     */
    public TextRestart(int flags, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenHelpers.ShowTextPreview(this.text, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.Caption(this.text, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.UppercaseLabel(this.text, composer, changed3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negative values included, ends up in Fingerprint.
            default:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.Fingerprint(this.text, composer, changed4);
                return Unit.INSTANCE;
        }
    }
}
