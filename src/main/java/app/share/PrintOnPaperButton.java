/*
 * Composes the row content of an OutlinedButton: a print icon, a label and, when no password is
 * set, a badge. The icon vector is built on first use and stored through UiBridgesKt.setPrintIcon,
 * so later compositions of any instance reuse it. locked and hasPassword are fixed per instance
 * and choose the colours, while fileNameState is read on every composition to pick the label text.
 */
package app.share;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;
import app.dornerix.ui.ScreenHelpers;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Content of the print button: the icon, then the label, then, only without a password, a spacer
 * and ScreenHelpers.ProBadge.
 */
public final class PrintOnPaperButton implements Function3 {
    public final MutableState fileNameState;
    public final boolean hasPassword;
    public final boolean locked;

    public PrintOnPaperButton(boolean locked, boolean hasPassword, MutableState state) {
        this.locked = locked;
        this.hasPassword = hasPassword;
        this.fileNameState = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        BridgesKt.checkNotNullParameter("$this$OutlinedButton", rowScope);
        // When the changed flags masked with 17 equal 16 and the composer is skipping, nothing is
        // emitted; in every other case the whole content is drawn.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Build the print icon once and cache it
            if (UiBridgesKt.getPrintIcon() == null) {
                ImageVector.Builder imageVectorBuilder = UiBridgesKt.imageVectorBuilder("Filled.Print", false);
                int i = VectorKt.getDefaultFillType();
                SolidColor solidColorBrush = (SolidColor) UiBridgesKt.solidColor(UiBridgesKt.getColorBlack());
                PathBuilder pathBuilder = UiBridgesKt.pathBuilder(0);
                // Body outline: from (19,8) left to (5,8), a rounded corner down to (2,11), down
                // to (2,17), then down through a tray spanning x 6 to 18 at y 21, up the right
                // side to (22,11), and a rounded corner back to the start.
                pathBuilder.moveTo(19.0f, 8.0f);
                pathBuilder.lineTo(5.0f, 8.0f);
                pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                pathBuilder.verticalLineToRelative(6.0f);
                pathBuilder.horizontalLineToRelative(4.0f);
                pathBuilder.verticalLineToRelative(4.0f);
                pathBuilder.horizontalLineToRelative(12.0f);
                pathBuilder.verticalLineToRelative(-4.0f);
                pathBuilder.horizontalLineToRelative(4.0f);
                pathBuilder.verticalLineToRelative(-6.0f);
                pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                pathBuilder.close();
                // Rectangle from (8,14) to (16,19), traced in the opposite direction to the
                // outline; the next subpath, a circle of radius 1 centred on (19,11), also runs
                // that way, so under a nonzero fill rule both come out as holes.
                pathBuilder.moveTo(16.0f, 19.0f);
                pathBuilder.lineTo(8.0f, 19.0f);
                pathBuilder.verticalLineToRelative(-5.0f);
                pathBuilder.horizontalLineToRelative(8.0f);
                pathBuilder.verticalLineToRelative(5.0f);
                pathBuilder.close();
                pathBuilder.moveTo(19.0f, 12.0f);
                pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                pathBuilder.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                pathBuilder.close();
                // Separate rectangle from (6,3) to (18,7) above the body, traced in the same
                // direction as the outline.
                pathBuilder.moveTo(18.0f, 3.0f);
                pathBuilder.lineTo(6.0f, 3.0f);
                pathBuilder.verticalLineToRelative(4.0f);
                pathBuilder.horizontalLineToRelative(12.0f);
                pathBuilder.lineTo(18.0f, 3.0f);
                pathBuilder.close();
                UiBridgesKt.addPath(imageVectorBuilder, UiBridgesKt.pathNodes(pathBuilder), solidColorBrush);
                UiBridgesKt.setPrintIcon(imageVectorBuilder.build());
            }
            ImageVector imageVector = UiBridgesKt.getPrintIcon();
            // The icon and label colours follow one rule written two ways: secondary only when not
            // locked and a password is set, the main text colour in the other three cases. A
            // change to one expression needs the same change to the other.
            long iconColor = (this.locked || !this.hasPassword) ? AppScreens.textColor : AppScreens.secondaryTextColor;
            Modifier.Companion modifier = Modifier.Companion;
            UiBridgesKt.icon(imageVector, null, UiBridgesKt.size(modifier, 18), iconColor, composer, 432, 0);
            UiBridgesKt.spacer(UiBridgesKt.width(8), composer);
            String fileName = (String) this.fileNameState.getValue();
            long labelColor = AppScreens.textColor;
            if (!this.locked && this.hasPassword) {
                labelColor = AppScreens.secondaryTextColor;
            }
            // The label becomes "Locking..." only while fileNameState holds exactly "paper"; any
            // other value, null included, shows "Print on paper".
            UiBridgesKt.text(Intrinsics.areEqual(fileName, "paper") ? "Locking..." : "Print on paper", null, labelColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (!this.hasPassword) {
                UiBridgesKt.spacer(UiBridgesKt.width(8), composer);
                ScreenHelpers.ProBadge(0, composer);
            }
        }
        return Unit.INSTANCE;
    }
}
