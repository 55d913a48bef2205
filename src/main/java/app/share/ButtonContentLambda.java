/*
 * Supplies the row content of a Material button as a Compose lambda taking the RowScope, the
 * Composer and the changed-flags int, and draws label as text. Variant 0 is the filled style: 18
 * sp, bold, default colour. Every other variant is the outlined style: 16 sp, default weight, in
 * AppScreens.textColor. Both paths null-check their receiver. They then either skip the group when
 * Compose reports nothing changed or emit exactly one text call.
 */
package app.share;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import com.dornerix.link.UiBridgesKt;
import kotlin.Unit;

public final class ButtonContentLambda implements Function3 {
    // 0: filled button label, otherwise: outlined button label
    public final int variant;
    public final String label;

    public ButtonContentLambda(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                RowScope buttonScope = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Fails fast on a null scope, naming the receiver in the message, before the
                // changed flags are looked at.
                BridgesKt.checkNotNullParameter("$this$Button", buttonScope);
                // Mask 17 tests bits 0 and 4. The label is skipped only when bit 4 is set, bit 0
                // is clear and composer.getSkipping() is true.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The filled label is 18 units with weight Q. The outlined label is 16 units
                    // in AppScreens.textColor.
                    long fontSize = TextUnitKt.getSp(18);
                    FontWeight fontWeight = UiBridgesKt.getFontWeightBold();
                    UiBridgesKt.text(this.label, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
            default:
                RowScope buttonScope2 = (RowScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", buttonScope2);
                // This is the skip test of variant 0 written the other way round. For example,
                // changedArg 16 gives 16 & 17 = 16 and skips if the composer is skipping, while 17
                // gives 17 and always draws.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // The colour is read from the static field each time this branch draws rather
                    // than captured in the constructor.
                    long textColor = AppScreens.textColor;
                    long fontSize2 = TextUnitKt.getSp(16);
                    UiBridgesKt.text(this.label, null, textColor, fontSize2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
