/*
 * Supplies composable label content for a button row, with each instance reading its own state
 * holder chosen by kind. The holder's value is read during composition, so a change to that state
 * makes Compose run the label again. The value type depends on the kind: a nullable price String
 * for kind 0 and a Boolean for every other kind.
 */
package app.share;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import com.dornerix.link.UiBridgesKt;

/**
 * Button labels: kind 0 shows "Get Pro" with the price when one is known, any other kind toggles
 * between "Details" and "Hide details".
 */
public final class ButtonLabelContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final int kind;
    public final MutableState<?> state;

    public ButtonLabelContent(MutableState<?> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        // Unboxes the changed flags and forwards to the int overload, which does the actual work.
        invoke(rowScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // When the flag bits masked with 17 equal 16 and the composer allows skipping,
                // nothing is read or emitted and the previous label stays; otherwise the label is
                // composed again.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cast throws ClassCastException if the kind-0 holder contains anything
                    // other than a String or null.
                    String price = (String) this.state.getValue();
                    // For a price of "$4.99" the label becomes "Get Pro · $4.99"; a null price
                    // gives the bare label.
                    String label = price == null ? "Get Pro" : "Get Pro \u00b7 ".concat(price);
                    UiBridgesKt.text(label, null, 0L, 0L, null, UiBridgesKt.getFontWeightBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return;
            default:
                if (!((changed & 17) == 16 && composer.getSkipping())) {
                    // Unboxing throws if the holder contains null, so holders for these kinds must
                    // always carry a Boolean; this text uses the shared secondary color, not the
                    // bold weight of kind 0.
                    UiBridgesKt.text(((Boolean) this.state.getValue()).booleanValue() ? "Hide details" : "Details", null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return;
        }
    }
}
