/*
 * Restart lambda for four composables that each take two values. Variant 0 is
 * ScreenHelpers.InstallSourceDialog, 1 is ActivationQrScreen, 2 is AppScreens.Framed, and any
 * other value is OptionCard. invoke casts first and second to that composable's types and calls
 * it. It passes the stored changed flags with bit 0 set, after updateChangedFlags.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

public final class TwoValueRestart implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameters come in the order changed, variant, then the values, which differs from
     * ThreeValueRestart. Swapping changed and variant still compiles but selects a different
     * composable.
     */
    public TwoValueRestart(int changed, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.InstallSourceDialog((NavHostController) this.first, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.ActivationQrScreen((String) this.first, (String) this.second, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Because of this cast, second must be a ComposableLambda and not just any
                // Function2, even though Framed receives it as a Function2.
                ComposableLambda border = (ComposableLambda) this.second;
                AppScreens.Framed((Modifier) this.first, (Function2) border, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            // Every variant outside 0 to 2 lands here, so first must be a String and second a
            // Function0.
            default:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.OptionCard((String) this.first, (Function0) this.second, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
