/*
 * Restart lambda for five composables that each take two values and a callback. Variant 0 is
 * ScreenHelpers.OptionsSection, 1 is OptionRadioGroup, 2 is AppScreens.FileDetailsScreen, 3 is
 * TitleBar, and any other value is TransferItem. When Compose calls invoke, it casts first, second
 * and callback to that composable's types. It passes the stored changed flags with bit 0 set,
 * after updateChangedFlags.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import app.features.HistoryItem;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreeValueRestart implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function callback;
    public final int changed;

    /**
     * The caller picks variant freely, so first, second and callback must have the types that
     * variant casts to, or invoke throws ClassCastException.
     */
    public ThreeValueRestart(Object first, Object second, Function callback, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A non-Integer argument throws ClassCastException here, and a null one throws on the next
        // use, even though the value is otherwise ignored.
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                num.intValue();
                // For example, a stored changed of 0 is passed on as updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.OptionsSection((List) this.first, this.second, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here second must be a String, while OptionsSection in variant 0 takes it as any
                // Object.
                ScreenHelpers.OptionRadioGroup((List) this.first, (String) this.second, (Function1) this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.FileDetailsScreen((HistoryItem) this.first, (SendViewModel) this.second, (Function0) this.callback, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.TitleBar((String) this.first, (String) this.second, (Function0) this.callback, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Variants 4 and above, and negative ones, land here and call TransferItem. Its second
            // value is a Function0 rather than data.
            default:
                num.intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.TransferItem((HistoryItem) this.first, (Function0) this.second, (Function0) this.callback, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
