package app.share;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.dornerix.link.BridgesKt;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Pair;
import com.dornerix.link.UiBridgesKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.dornerix.link.IntegBridgesKt;
import androidx.compose.ui.geometry.Offset;

/**
 * One callback class serves many slots: kind picks the branch, and state is the only state
 * it holds. Each branch casts value to its own type, so a kind paired with the wrong argument type
 * throws ClassCastException.
 */
public final class StateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    @Override
    public final Object invoke(Object value) {
        // Kinds 0, 1, 2, 3, 5, 7 and 10, and any kind above 11, store the argument unchanged. Kinds 4
        // and 6 filter or pass the text through take first, 8 returns an object, 9 unpacks a size
        // and 11 draws.
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) value).intValue();
                this.state.setValue(Integer.valueOf(intValue));
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) value).intValue();
                this.state.setValue(Integer.valueOf(intValue2));
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue = ((Boolean) value).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 3:
                String str = (String) value;
                BridgesKt.checkNotNullParameter("it", str);
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) value;
                BridgesKt.checkNotNullParameter("it", str2);
                StringBuilder sb = new StringBuilder();
                // Every non-digit character is dropped before take sees the text, so "12-3a4" is
                // passed on as "1234".
                for (int i = 0; i < str2.length(); i++) {
                    char charAt = str2.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String digits = sb.toString();
                BridgesKt.checkNotNullExpressionValue("toString(...)", digits);
                String limitedDigits = BridgesKt.take(4, digits);
                this.state.setValue(limitedDigits);
                return Unit.INSTANCE;
            case 5:
                String str3 = (String) value;
                BridgesKt.checkNotNullParameter("it", str3);
                this.state.setValue(str3);
                return Unit.INSTANCE;
            case 6:
                String str4 = (String) value;
                BridgesKt.checkNotNullParameter("it", str4);
                // Unlike id 4, the text reaches take with nothing filtered out; only the bound
                // differs (32 instead of 4).
                String limitedText = BridgesKt.take(32, str4);
                this.state.setValue(limitedText);
                return Unit.INSTANCE;
            case 7:
                String str5 = (String) value;
                BridgesKt.checkNotNullParameter("it", str5);
                this.state.setValue(str5);
                return Unit.INSTANCE;
            case 8:
                DisposableEffectScope effectScope = (DisposableEffectScope) value;
                BridgesKt.checkNotNullParameter("$this$DisposableEffect", effectScope);
                return new EmptyEffectResult(11, this.state);
            case 9:
                IntSize size = (IntSize) value;
                long packed = UiBridgesKt.packedIntSize(size);
                // The width is the high 32 bits and the height the low 32 bits. For example,
                // 0x0000043800000780 gives width 1080 and height 1920.
                int width = (int) (packed >> 32);
                // A zero or negative width leaves the stored pair unchanged, so only a positive
                // width replaces it.
                if (width > 0) {
                    int height = (int) (packed & 4294967295L);
                    this.state.setValue(new Pair(Integer.valueOf(width), Integer.valueOf(height)));
                }
                return Unit.INSTANCE;
            case 10:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue2));
                return Unit.INSTANCE;
            case 11:
                DrawScope scope = (DrawScope) value;
                BridgesKt.checkNotNullParameter("$this$Canvas", scope);
                float armLength = IntegBridgesKt.dpToPx(scope, 36);
                float strokeWidth = IntegBridgesKt.dpToPx(scope, 4);
                // Here state must hold a Boolean. True picks accentColor; false picks textColor
                // passed to b with 0.8f.
                long color = ((Boolean) this.state.getValue()).booleanValue() ? AppScreens.accentColor : UiBridgesKt.colorWithAlpha(AppScreens.textColor, 0.8f);
                // Each corner pairs its position with the direction its two arms point in.
                for (Pair corner : (List<Pair>) CollectionsKt.listOf(new Pair[] {new Pair(UiBridgesKt.offset(OffsetKt.Offset(0.0f, 0.0f)), new Pair(Float.valueOf(1.0f), Float.valueOf(1.0f))), new Pair(UiBridgesKt.offset(OffsetKt.Offset(UiBridgesKt.sizeWidth(UiBridgesKt.drawSize(scope)), 0.0f)), new Pair(Float.valueOf(-1.0f), Float.valueOf(1.0f))), new Pair(UiBridgesKt.offset(OffsetKt.Offset(0.0f, UiBridgesKt.sizeHeight(UiBridgesKt.drawSize(scope)))), new Pair(Float.valueOf(1.0f), Float.valueOf(-1.0f))), new Pair(UiBridgesKt.offset(OffsetKt.Offset(UiBridgesKt.sizeWidth(UiBridgesKt.drawSize(scope)), UiBridgesKt.sizeHeight(UiBridgesKt.drawSize(scope)))), new Pair(Float.valueOf(-1.0f), Float.valueOf(-1.0f)))})) {
                    long point = UiBridgesKt.packedOffset((Offset) corner.getFirst());
                    Pair direction = (Pair) corner.getSecond();
                    long lineColor = color;
                    // The first arm runs horizontally and the second vertically, each armLength
                    // long, with the sign taken from the direction pair. For example, the corner
                    // at (width, 0) with (-1, 1) draws leftward and downward, which keeps every
                    // arm inside the bounds.
                    UiBridgesKt.drawLine(scope, lineColor, point, OffsetKt.Offset((armLength * ((Number) direction.getFirst()).floatValue()) + UiBridgesKt.offsetX(point), UiBridgesKt.offsetY(point)), strokeWidth, 0, 496);
                    UiBridgesKt.drawLine(scope, lineColor, point, OffsetKt.Offset(UiBridgesKt.offsetX(point), (armLength * ((Number) direction.getSecond()).floatValue()) + UiBridgesKt.offsetY(point)), strokeWidth, 0, 496);
                    color = lineColor;
                }
                return Unit.INSTANCE;
            default:
                String str6 = (String) value;
                BridgesKt.checkNotNullParameter("it", str6);
                this.state.setValue(str6);
                return Unit.INSTANCE;
        }
    }

    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
