/*
 * Composes an OutlinedButton label reading "Send over Wi-Fi · " plus a rough duration built from
 * seconds. The label is drawn in the secondary colour while the selected state holds true and in
 * the main text colour otherwise.
 */
package app.share;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import com.dornerix.link.UiBridgesKt;

public final class WifiSendButton implements Function3 {
    public final float seconds;
    public final MutableState selected;

    public WifiSendButton(float seconds, MutableState state) {
        this.seconds = seconds;
        this.selected = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        BridgesKt.checkNotNullParameter("$this$OutlinedButton", rowScope);
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Examples: 0.4 gives "under a second"; 42.6 rounds to "about 43s"; 125 splits into 2
            // whole minutes with 5 seconds left over, giving "about 2m 5s".
            float seconds = this.seconds;
            // Estimated duration as "under a second", "about Ns" or "about Mm Ns"
            String duration = seconds < 1.0f ? "under a second"
                    : Intrinsics.stringPlus("about ",
                    seconds < 1.0f ? "<1s"
                    : seconds < 60.0f ? MathKt.roundToInt(seconds) + "s" : (int) (seconds / 60.0f) + "m " + MathKt.roundToInt(seconds % 60.0f) + "s");
            // selected is a MutableState read during composition, so a change to it recolours the
            // label when the content recomposes.
            UiBridgesKt.text(Intrinsics.stringPlus("Send over Wi-Fi · ", duration), null, ((Boolean) this.selected.getValue()).booleanValue() ? AppScreens.secondaryTextColor : AppScreens.textColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
