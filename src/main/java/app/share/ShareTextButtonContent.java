/*
 * Supplies TextButton row content with a fixed label chosen by variant: 0 draws "No thanks" and
 * any other value draws "Share counts". Both branches take the same steps: read the receiver and
 * the changed flags from the untyped arguments, check the receiver, then either skip or emit one
 * text.
 */
package app.share;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import kotlin.Unit;
import com.dornerix.link.UiBridgesKt;

public final class ShareTextButtonContent implements Function3 {
    /**
     * Created once at class initialization and shared by every user. The public constructor can
     * make more instances, but any variant other than 0 behaves like 1.
     */
    public static final ShareTextButtonContent noThanksButton = new ShareTextButtonContent(0);
    public static final ShareTextButtonContent shareCountsButton = new ShareTextButtonContent(1);
    public final int variant;

    public ShareTextButtonContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Only 0 is matched. variant is final, so a given instance always takes the same branch.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                BridgesKt.checkNotNullParameter("$this$TextButton", rowScope);
                // skipToGroupEnd() runs and no label is emitted only when the flag bits under mask 17 equal
                // exactly 16 and getSkipping() is true. In every other case the label is drawn.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("No thanks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                BridgesKt.checkNotNullParameter("$this$TextButton", rowScope2);
                // Same skip rule as the variant 0 branch above.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Share counts", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
