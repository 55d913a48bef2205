/*
 * Holds twenty fixed pieces of screen content as static instances, each told apart only by an
 * index that picks one branch of invoke. Callers pass a Composer and an int of changed flags. Each
 * branch first runs the same skip test, then draws either a text through UiBridgesKt.text or an
 * icon through UiBridgesKt.icon, with colours taken from AppScreens. The delete and settings
 * vectors are built from path commands on first use and stored through UiBridgesKt setters for
 * later draws. The instances carry no state besides the index.
 */
package app.share;

import B.k_2;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.VectorKt;
import Q0.d_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.Modifier;

/**
 * One class stands for all twenty items instead of one class per item, so adding an item means a
 * new static instance plus a matching case in the switch.
 */
public final class ScreenContent implements Function2 {
    /**
     * Each index from 0 to 19 is used by exactly one static instance. Names and drawn content
     * don't always agree: HelpTitle draws a 20-sized help icon and no text.
     */
    public static final ScreenContent HelpTitle = new ScreenContent(0);
    public static final ScreenContent RemoveProPrompt = new ScreenContent(1);
    public static final ScreenContent ProStopsNotice = new ScreenContent(2);
    public static final ScreenContent LicenseKeyLabel = new ScreenContent(3);
    public static final ScreenContent LicenseKeyPlaceholder = new ScreenContent(4);
    public static final ScreenContent BackButtonAlt = new ScreenContent(5);
    public static final ScreenContent ShareIcon = new ScreenContent(6);
    public static final ScreenContent ClearTransfersPrompt = new ScreenContent(7);
    public static final ScreenContent ClearListNotice = new ScreenContent(8);
    public static final ScreenContent DeleteIcon = new ScreenContent(9);
    public static final ScreenContent HelpIcon = new ScreenContent(10);
    public static final ScreenContent LinkNotice = new ScreenContent(11);
    /**
     * BackButton (12) and BackButtonAlt (5) reach switch cases with identical calls, so they draw
     * the same back icon in the navigation colour.
     */
    public static final ScreenContent BackButton = new ScreenContent(12);
    public static final ScreenContent PinHint = new ScreenContent(13);
    public static final ScreenContent TicketHint = new ScreenContent(14);
    public static final ScreenContent SettingsIcon = new ScreenContent(15);
    public static final ScreenContent DeviceNameLabel = new ScreenContent(16);
    public static final ScreenContent ImproveHelpPrompt = new ScreenContent(17);
    public static final ScreenContent AnonymousCountsNotice = new ScreenContent(18);
    public static final ScreenContent SendAgainIcon = new ScreenContent(19);
    /**
     * Set once in the constructor and read only by the switch in invoke. Any int is accepted, and
     * values outside 0 to 19 fall to the default branch.
     */
    public final int index;

    /**
     * Public, so instances beyond the twenty statics can be made. For example, new
     * ScreenContent(20) or new ScreenContent(-1) both draw the "Password" text.
     */
    public ScreenContent(int index) {
        this.index = index;
    }

    /**
     * The first argument is cast to Composer and the second to Number, so callers must pass those
     * types or the casts throw. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ImageVector imageVector;
        // Example of the skip test below: changed values 2 and 6 both give 2 after masking with 3,
        // so they allow skipping. Values 0, 1, 3, 4 and 5 give 0, 1 or 3 and always draw.
        int intValue = ((Number) changedArg).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of the int argument equal 2 and getSkipping() returns true, this
                // case calls skipToGroupEnd() and returns without drawing. Every other case repeats this same
                // early exit before its content call.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // This is the only icon case that passes a modifier from size(Modifier.Companion, 20) instead
                // of null. It also passes 3504 and 0 where the other icon cases pass 3120 and 4.
                UiBridgesKt.icon(UiBridgesKt.getHelpIcon(), "Help", UiBridgesKt.size(Modifier.Companion, 20), AppScreens.mutedColor, composer, 3504, 0);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Plain text cases pass only the string and the composer. 131070 has bits 1
                // through 16 set, one for every position after the string, and 6 is the changed
                // value shared by these cases.
                UiBridgesKt.text("Remove Pro from this device?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Same argument shape as case 1; only the string differs.
                UiBridgesKt.text("Pro stops working here. This device still counts on your license until you remove it in Your devices. Activating it again later is free.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                UiBridgesKt.text("License key or activation code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                // The colour is filled here, so the last value drops to 131066, which is 131070
                // minus 4, the bit for the third position. The changed value is 390, which is 6
                // plus 384, the same 384 that separates 3504 from 3120 in case 0.
                UiBridgesKt.text("AGP-XXXX-XXXX-XXXX-XXXX", null, AppScreens.mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 390, 0, 131066);
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                // Icon cases that leave the modifier null pass 4 as the last value, the bit for
                // the third position. Case 0 fills that position and passes 0 instead.
                UiBridgesKt.icon(UiBridgesKt.getBackIcon(), "Back", null, AppScreens.navigationColor, composer6, 3120, 4);
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                // Uses the same muted colour as the help, delete and settings icons.
                UiBridgesKt.icon(UiBridgesKt.getShareIcon(), "Share", null, AppScreens.mutedColor, composer7, 3120, 4);
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                // Title text for the clear-transfers dialog content, with the same argument shape
                // as the other plain text cases.
                UiBridgesKt.text("Clear recent transfers?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                return unit;
            case 8:
                Composer composer9 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return unit;
                }
                UiBridgesKt.text("Removes the list and the copies kept in DorneRix. Files you saved to a folder stay.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                return unit;
            case 9:
                Composer composer10 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return unit;
                }
                // The vector is built on the first call and stored in deleteIcon. Later calls reuse
                // the stored instance and skip the path building.
                ImageVector imageVector2 = UiBridgesKt.getDeleteIcon();
                if (imageVector2 != null) {
                    imageVector = imageVector2;
                } else {
                    // The vector name "Filled.Delete" differs from the "Remove" description that
                    // the icon call receives further down.
                    ImageVector.Builder imageVectorBuilder = UiBridgesKt.imageVectorBuilder("Filled.Delete", false);
                    int i = VectorKt.getDefaultFillType();
                    SolidColor solidColorBrush = (SolidColor) UiBridgesKt.solidColor(UiBridgesKt.getColorBlack());
                    PathBuilder pathBuilder = UiBridgesKt.pathBuilder(0);
                    // First subpath is the can body. From (6,19) a curve rounds the corner to
                    // (8,21), the bottom runs to (16,21), and the second curve reaches (18,19).
                    // The path then goes up to y 7, across to x 6, and down 12 back to (6,19).
                    pathBuilder.moveTo(6.0f, 19.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.verticalLineTo(7.0f);
                    pathBuilder.horizontalLineTo(6.0f);
                    pathBuilder.verticalLineToRelative(12.0f);
                    pathBuilder.close();
                    // Second subpath is the lid. From (19,4) it goes left to 15.5, up a slope to
                    // (14.5,3), across to 9.5, and down to (8.5,4), giving a raised handle. It
                    // then continues to x 5 and closes a bar between y 4 and 6 that spans x 5 to
                    // 19.
                    pathBuilder.moveTo(19.0f, 4.0f);
                    pathBuilder.horizontalLineToRelative(-3.5f);
                    pathBuilder.lineToRelative(-1.0f, -1.0f);
                    pathBuilder.horizontalLineToRelative(-5.0f);
                    pathBuilder.lineToRelative(-1.0f, 1.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(14.0f);
                    pathBuilder.verticalLineTo(4.0f);
                    pathBuilder.close();
                    // Both subpaths go into a single addPath call with one black SolidColor, so
                    // they are filled as one path.
                    UiBridgesKt.addPath(imageVectorBuilder, UiBridgesKt.pathNodes(pathBuilder), solidColorBrush);
                    imageVector = imageVectorBuilder.build();
                    // Stored only after build() returns. If building throws, the stored value
                    // stays null and the next call starts the build again.
                    UiBridgesKt.setDeleteIcon(imageVector);
                }
                UiBridgesKt.icon(imageVector, "Remove", null, AppScreens.mutedColor, composer10, 3120, 4);
                return unit;
            case 10:
                Composer composer11 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    return unit;
                }
                // Same help icon and colour as case 0, but without the size modifier.
                UiBridgesKt.icon(UiBridgesKt.getHelpIcon(), "Help", null, AppScreens.mutedColor, composer11, 3120, 4);
                return unit;
            case 11:
                Composer composer12 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    return unit;
                }
                // Notice text about how links are sent, with the same plain text arguments as case
                // 1.
                UiBridgesKt.text("Links are sent as text. Nothing is opened or fetched.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return unit;
            case 12:
                Composer composer13 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    return unit;
                }
                UiBridgesKt.icon(UiBridgesKt.getBackIcon(), "Back", null, AppScreens.navigationColor, composer13, 3120, 4);
                return unit;
            case 13:
                Composer composer14 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                    return unit;
                }
                // Label text for the PIN entry, with the same argument shape as the other plain
                // text cases.
                UiBridgesKt.text("PIN from the sender", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                return unit;
            case 14:
                Composer composer15 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                    return unit;
                }
                UiBridgesKt.text("Or paste a ticket (AGTK1|\u2026)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return unit;
            case 15:
                Composer composer16 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                    return unit;
                }
                // The vector is cached in settingsIcon the same way case 9 caches in deleteIcon. Both fields
                // are written without any locking.
                ImageVector imageVector3 = UiBridgesKt.getSettingsIcon();
                if (imageVector3 != null) {
                    imageVector = imageVector3;
                } else {
                    ImageVector.Builder imageVectorBuilder2 = UiBridgesKt.imageVectorBuilder("Filled.Settings", false);
                    int i2 = VectorKt.getDefaultFillType();
                    SolidColor solidColorBrush2 = (SolidColor) UiBridgesKt.solidColor(UiBridgesKt.getColorBlack());
                    PathBuilder pathBuilder2 = UiBridgesKt.pathBuilder(0);
                    // The gear outline starts at (19.14,12.94) and the closing lineTo returns
                    // there before close(). The teeth are traced as alternating relative curves
                    // and lines around the centre at (12,12).
                    pathBuilder2.moveTo(19.14f, 12.94f);
                    pathBuilder2.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                    pathBuilder2.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                    pathBuilder2.lineToRelative(2.03f, -1.58f);
                    pathBuilder2.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                    pathBuilder2.lineToRelative(-1.92f, -3.32f);
                    pathBuilder2.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                    pathBuilder2.lineToRelative(-2.39f, 0.96f);
                    pathBuilder2.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                    pathBuilder2.lineTo(14.4f, 2.81f);
                    pathBuilder2.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                    pathBuilder2.horizontalLineToRelative(-3.84f);
                    pathBuilder2.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                    pathBuilder2.lineTo(9.25f, 5.35f);
                    pathBuilder2.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                    pathBuilder2.lineTo(5.24f, 5.33f);
                    pathBuilder2.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                    pathBuilder2.lineTo(2.74f, 8.87f);
                    pathBuilder2.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                    pathBuilder2.lineToRelative(2.03f, 1.58f);
                    pathBuilder2.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                    // Worked point: the previous curve ends at (4.8,12) with its second control
                    // point at (4.8,11.69). The reflection gives a first control point of
                    // (4.8,12.31), and the relative end is (4.87,12.94).
                    pathBuilder2.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                    pathBuilder2.lineToRelative(-2.03f, 1.58f);
                    pathBuilder2.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                    pathBuilder2.lineToRelative(1.92f, 3.32f);
                    pathBuilder2.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                    pathBuilder2.lineToRelative(2.39f, -0.96f);
                    pathBuilder2.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                    pathBuilder2.lineToRelative(0.36f, 2.54f);
                    pathBuilder2.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                    pathBuilder2.horizontalLineToRelative(3.84f);
                    pathBuilder2.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                    pathBuilder2.lineToRelative(0.36f, -2.54f);
                    pathBuilder2.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                    pathBuilder2.lineToRelative(2.39f, 0.96f);
                    pathBuilder2.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                    pathBuilder2.lineToRelative(1.92f, -3.32f);
                    pathBuilder2.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                    pathBuilder2.lineTo(19.14f, 12.94f);
                    pathBuilder2.close();
                    // The inner hole is a circle of radius 3.6 around (12,12). From (12,15.6) the
                    // curves reach (8.4,12), then (12,8.4), then (15.6,12).
                    pathBuilder2.moveTo(12.0f, 15.6f);
                    pathBuilder2.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                    pathBuilder2.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                    pathBuilder2.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                    // The last segment is added to the node list directly
                    ArrayList list = UiBridgesKt.pathNodes(pathBuilder2);
                    // The hand-added node uses absolute coordinates and ends at (12,15.6), the
                    // hole's start point. Its control point (13.98,15.6) sits 1.98 to the right,
                    // mirroring the 1.98 offset in the first hole curve.
                    list.add(new PathNode.ReflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f));
                    pathBuilder2.close();
                    // list is pathBuilder2's nodes itself, not a copy, so the segment added by hand
                    // reaches addPath along with the rest of the path.
                    UiBridgesKt.addPath(imageVectorBuilder2, list, solidColorBrush2);
                    imageVector = imageVectorBuilder2.build();
                    // As in case 9, the vector is stored only after build() returns, so a failed
                    // build leaves the stored value null for the next call.
                    UiBridgesKt.setSettingsIcon(imageVector);
                }
                UiBridgesKt.icon(imageVector, "Settings", null, AppScreens.mutedColor, composer16, 3120, 4);
                return unit;
            case 16:
                Composer composer17 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                    return unit;
                }
                // Label text for the device name field, with the same argument shape as the other
                // plain text cases.
                UiBridgesKt.text("This device's name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                return unit;
            case 17:
                Composer composer18 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                    return unit;
                }
                // Title text for the usage-counts prompt, drawn with the same arguments as case 1.
                UiBridgesKt.text("Help improve DorneRix?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                return unit;
            case 18:
                Composer composer19 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                    return unit;
                }
                // Long explanatory text for the usage-counts prompt. It wraps with the same
                // default arguments as the other plain text cases.
                UiBridgesKt.text("Share anonymous counts: how many transfers, which method, app version and time in the app. Never files, names, contents or your location. Change this any time in Settings.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                return unit;
            case 19:
                Composer composer20 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                    return unit;
                }
                // The only case that uses AppScreens.actionColor. The other icons use the muted or
                // navigation colour.
                UiBridgesKt.icon(UiBridgesKt.getSendAgainIcon(), "Send again", null, AppScreens.actionColor, composer20, 3120, 4);
                return unit;
            // No static instance reaches this branch; only an instance built with an index outside
            // 0 to 19 does.
            default:
                Composer composer21 = (Composer) composerArg;
                if ((intValue & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                    return unit;
                }
                // Passes 0 as the changed value, where the other plain text cases pass 6.
                UiBridgesKt.text("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                return unit;
        }
    }
}
