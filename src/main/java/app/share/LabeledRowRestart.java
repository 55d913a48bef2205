/*
 * Re-runs a labeled-row composable from AppScreens when the Compose runtime restarts it, passing
 * on the Composer it receives. Each constructor stores its arguments unchanged. The constructors
 * differ only in the variant they set and in the kind of object they put into clickOrValue.
 */
package app.share;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Variant 0 calls AppScreens.LabeledAction with clickOrValue as an action. Variant 1 calls
 * AppScreens.LabeledField with clickOrValue as a String. The constructor used fixes which cast holds.
 */
public final class LabeledRowRestart implements Function2 {
    public final boolean enabled;
    /**
     * In variant 1 this holds the onChange callback from the first constructor, and it is passed
     * to LabeledField in the same position.
     */
    public final Function1 onAction;
    public final Object clickOrValue;
    public final String label;
    public final int flags;
    public final int variant;

    /**
     * In this constructor the value comes before enabled, which is the opposite order from the
     * other constructor.
     */
    public LabeledRowRestart(String label, String value, boolean enabled, Function1 onChange, int flags) {
        this.variant = 1;
        this.label = label;
        this.clickOrValue = value;
        this.enabled = enabled;
        this.onAction = onChange;
        this.flags = flags;
    }

    /**
     * The onClick action is stored in clickOrValue and cast back to Function0 when invoked.
     */
    public LabeledRowRestart(String label, boolean enabled, Function0 onClick, Function1 onAction, int flags) {
        this.variant = 0;
        this.label = label;
        this.enabled = enabled;
        this.clickOrValue = onClick;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // flags is ORed with 1 and passed through updateChangedFlags before the call. The incoming
                // int is only cast, never used.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.LabeledAction(this.label, this.enabled, (Function0) this.clickOrValue, this.onAction, composer, updatedFlags);
                return Unit.INSTANCE;
            // Only the first constructor leads here, because the two constructors are the only
            // writers of the final variant field.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags are handled the same way as in variant 0; for example, flags 4 becomes
                // 5 before updateChangedFlags.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.LabeledField(this.label, (String) this.clickOrValue, this.enabled, this.onAction, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
