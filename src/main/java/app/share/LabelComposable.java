/*
 * A composable lambda that draws one text label in one of several styles chosen by variant.
 * Variant 0 prefixes the label and uses monospace 14sp in deviceLabelColor. Variant 1 uses
 * monospace 11sp in captionColor. Variant 2 uses 13sp with no color or font family given. Every
 * branch skips drawing when the composer allows skipping and nothing changed. Every branch returns
 * Unit.
 */
package app.share;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import com.dornerix.link.UiBridgesKt;

public final class LabelComposable implements Function2 {
    public final int variant;
    public final String label;

    /**
     * The label comes first and the variant second, the reverse of the field order; variant is not
     * range-checked.
     */
    public LabelComposable(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Draws only when the low two bits of changed differ from 2 or composer.getSkipping() is
                // false; otherwise composer.skipToGroupEnd() runs instead.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only this branch adds a prefix; for example, label "A1" is shown as "This
                    // device: A1".
                    UiBridgesKt.text("This device: " + this.label, null, AppScreens.deviceLabelColor, TextUnitKt.getSp(14), null, null, UiBridgesKt.getFontFamilyMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) composerArg;
                // This uses the same skip test as variant 0. With changed = 6, 6 & 3 = 2, so the
                // group is skipped when the composer is skipping. With changed = 1, the result is
                // 1 and the text always draws.
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    UiBridgesKt.text(this.label, null, AppScreens.captionColor, TextUnitKt.getSp(11), null, null, UiBridgesKt.getFontFamilyMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 130994);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Unlike variants 0 and 1, no color or font family is passed (0L and null),
                    // and the trailing int arguments differ, so those attributes are left to how
                    // text() treats 0L and null.
                    UiBridgesKt.text(this.label, null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 3072, 3072, 122870);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Identical to the default branch below, so variant 3 and any unlisted variant
                    // render the same plain label.
                    UiBridgesKt.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    UiBridgesKt.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
