/*
 * Supplies the inner content of Compose buttons as raw three-argument Kotlin functions: each
 * instance holds a variant number, and invoke switches on it to emit a fixed label, a styled
 * label, an icon with a label, or a spacer. Each case casts the receiver scope, the Composer and a
 * Number of change flags, then checks the receiver under a per-case name. It then either skips the
 * group or draws through UiBridgesKt. Colours come from AppScreens constants and weights from
 * UiBridgesKt getters. ButtonLambdas wraps some of the shared constants, so a constant's number
 * and its case must stay in step.
 */
package app.share;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * One instance per label. The int given at construction picks the branch in invoke, so a single class
 * serves every button text. The constants below are shared; building one with another number is
 * allowed, and any value without its own case renders "See all".
 */
public final class ButtonContent implements Function3 {
    /**
     * Each constant's number is the case it reaches in invoke. Two give identical output:
     * cancelButton (1) and cancelDialogButton (15) both draw plain "Cancel". Others share a word
     * but differ in style, such as clearButton and clearListButton.
     */
    public static final ButtonContent removeButton    = new ButtonContent(0);
    public static final ButtonContent cancelButton    = new ButtonContent(1);
    public static final ButtonContent restoreButton   = new ButtonContent(2);
    public static final ButtonContent emptyPlaceholder = new ButtonContent(3);
    public static final ButtonContent cancelSmallButton  = new ButtonContent(4);
    public static final ButtonContent useSmallerButton   = new ButtonContent(5);
    public static final ButtonContent keepOriginalButton = new ButtonContent(6);
    public static final ButtonContent notNowButton           = new ButtonContent(7);
    public static final ButtonContent removeFromDeviceButton = new ButtonContent(8);
    public static final ButtonContent yourDevicesButton      = new ButtonContent(9);
    public static final ButtonContent scanButton     = new ButtonContent(10);
    public static final ButtonContent activateButton = new ButtonContent(11);
    public static final ButtonContent getProButton   = new ButtonContent(12);
    public static final ButtonContent clearButton     = new ButtonContent(13);
    public static final ButtonContent clearListButton = new ButtonContent(14);
    public static final ButtonContent cancelDialogButton  = new ButtonContent(15);
    public static final ButtonContent copyButton          = new ButtonContent(16);
    public static final ButtonContent openLinkButton      = new ButtonContent(17);
    public static final ButtonContent shareButton          = new ButtonContent(18);
    public static final ButtonContent openButton           = new ButtonContent(19);
    public static final ButtonContent shareWithIconButton  = new ButtonContent(20);
    public static final ButtonContent saveButton           = new ButtonContent(21);
    public static final ButtonContent wifiSendNearbyButton = new ButtonContent(22);
    public static final ButtonContent showCodesButton      = new ButtonContent(23);
    public static final ButtonContent useTicketButton      = new ButtonContent(24);
    public static final ButtonContent changeFolderButton   = new ButtonContent(25);
    public static final ButtonContent saveNameButton    = new ButtonContent(26);
    public static final ButtonContent clearRecentButton = new ButtonContent(27);
    /**
     * 28 has no case of its own, so seeAllButton is drawn by the default branch.
     */
    public static final ButtonContent seeAllButton      = new ButtonContent(28);
    // Selects which button content this instance renders.
    public final int variant;

    /**
     * The number is stored without any check and read only inside invoke; since the field is
     * final, an instance keeps the same content for its whole life.
     */
    public ButtonContent(int variant) {
        this.variant = variant;
    }

    /**
     * All three arguments arrive as Object, and the type of the first depends on the case: a
     * variant-3 instance needs a LazyItemScope and every other variant a RowScope, or the cast
     * throws ClassCastException. Casting happens before the receiver check, so a wrong type fails
     * at the cast rather than in the check.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The variant is read on every call, so the same instance always takes the same branch.
        switch (this.variant) {
            // Case 0 is the plain "Remove" label. Its casts, receiver check and skip test repeat
            // in every later case, except that case 3 casts to LazyItemScope; only the receiver
            // string and the drawing call change.
            case 0:
                RowScope scope = (RowScope) scopeArg;
                // getSkipping() and skipToGroupEnd() act on this Composer, and it is passed to
                // every drawing call.
                Composer composer = (Composer) composerArg;
                // The third argument must be a Number; null passes this cast but throws
                // NullPointerException at intValue() below.
                Number number = (Number) changedArg;
                // The checked string varies by case (TextButton, Button, OutlinedButton or item
                // receivers). It is the only thing in a case that tells those receivers apart,
                // since every non-item case casts to RowScope.
                BridgesKt.checkNotNullParameter("$this$TextButton", scope);
                // Skip when nothing changed and the composer allows skipping.
                if ((number.intValue() & 17) == 16 && composer.getSkipping()) {
                    // Trace of the test above: changed 16 with getSkipping() true lands here.
                    // Changed 17 or 0 fails the mask, so && never calls getSkipping() and the
                    // label is drawn.
                    composer.skipToGroupEnd();
                } else {
                    // Plain form: every styling argument stays at null, 0L, 0 or false, and the
                    // flags are 6, 0 and 131070. Cases 1, 14, 15 and 16 use exactly this form.
                    UiBridgesKt.text("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                RowScope scope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                Number number2 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope2);
                if ((number2.intValue() & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                RowScope scope3 = (RowScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                Number number3 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope3);
                if ((number3.intValue() & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The third argument carries the colour. Against the plain form, the first
                    // flag grows from 6 to 390 (adding 384) and the last shrinks from 131070 to
                    // 131066 (clearing 4). Every case that passes a colour and no weight uses 390
                    // and 131066.
                    UiBridgesKt.text("Restore", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 3:
                // This is the only variant with a LazyItemScope receiver and the "$this$item" string,
                // and it shows no label.
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer4 = (Composer) composerArg;
                // The skip test is the same as in the button cases even though the receiver type
                // differs.
                Number number4 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$item", itemScope);
                if ((number4.intValue() & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // A spacer of height 20 built on Modifier.Companion. It takes only the
                    // modifier and the composer, so unlike the text cases no flags are passed.
                    UiBridgesKt.spacer(UiBridgesKt.height(Modifier.Companion, 20), composer4);
                }
                return Unit.INSTANCE;
            case 4:
                RowScope scope5 = (RowScope) scopeArg;
                Composer composer5 = (Composer) composerArg;
                Number number5 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope5);
                if ((number5.intValue() & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same word as cases 1 and 15, but tinted with
                    // AppScreens.secondaryButtonColor, the colour cases 7, 8, 13, 23 and 27 also
                    // use.
                    UiBridgesKt.text("Cancel", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 5:
                RowScope scope6 = (RowScope) scopeArg;
                Composer composer6 = (Composer) composerArg;
                Number number6 = (Number) changedArg;
                // Cases 5, 11, 16 and 19 check the Button name; 5, 11 and 19 draw bold text, while
                // 16 draws plain "Copy".
                BridgesKt.checkNotNullParameter("$this$Button", scope6);
                if ((number6.intValue() & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // This case also sets the sixth argument to FontWeight.Bold, which turns the flags
                    // into 196614 and 131038. Cases 11 and 19 use the same pattern.
                    UiBridgesKt.text("Use smaller", null, 0L, 0L, null, UiBridgesKt.getFontWeightBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            case 6:
                RowScope scope7 = (RowScope) scopeArg;
                Composer composer7 = (Composer) composerArg;
                Number number7 = (Number) changedArg;
                // Every case checked under the OutlinedButton name (6, 10, 17, 18, 20, 21 and 24)
                // colours its text with AppScreens.outlinedButtonColor, and no other case uses
                // that colour.
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope7);
                if ((number7.intValue() & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Keep original", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 7:
                RowScope scope8 = (RowScope) scopeArg;
                Composer composer8 = (Composer) composerArg;
                Number number8 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope8);
                if ((number8.intValue() & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Not now", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 8:
                RowScope scope9 = (RowScope) scopeArg;
                Composer composer9 = (Composer) composerArg;
                Number number9 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope9);
                if ((number9.intValue() & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Same receiver, colour and flags as case 7; only the label string differs.
                    UiBridgesKt.text("Remove from this device", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 9:
                RowScope scope10 = (RowScope) scopeArg;
                Composer composer10 = (Composer) composerArg;
                Number number10 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope10);
                if ((number10.intValue() & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // This case passes both a colour and FontWeight.SemiBold as the sixth argument, giving
                    // flags 196998 and 131034, the same as case 12.
                    UiBridgesKt.text("Your devices", null, AppScreens.accentButtonColor, 0L, null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196998, 0, 131034);
                }
                return Unit.INSTANCE;
            case 10:
                RowScope scope11 = (RowScope) scopeArg;
                Composer composer11 = (Composer) composerArg;
                Number number11 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope11);
                if ((number11.intValue() & 17) == 16 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Cases 6, 10, 17, 18, 21 and 24 differ only in their labels: all are
                    // outlined-colour text with flags 390 and 131066.
                    UiBridgesKt.text("Scan", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 11:
                RowScope scope12 = (RowScope) scopeArg;
                Composer composer12 = (Composer) composerArg;
                Number number12 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$Button", scope12);
                if ((number12.intValue() & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Same bold pattern as case 5 with no colour, so the third argument stays 0L
                    // and the first flag is 196614. That is 384 less than the 196998 used when a
                    // colour is added in cases 9 and 12.
                    UiBridgesKt.text("Activate", null, 0L, 0L, null, UiBridgesKt.getFontWeightBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            case 12:
                RowScope scope13 = (RowScope) scopeArg;
                Composer composer13 = (Composer) composerArg;
                Number number13 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope13);
                if ((number13.intValue() & 17) == 16 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // The price is part of the literal, so changing the offer means editing this
                    // string. The styling, accent colour with SemiBold, is the same as case 9's.
                    UiBridgesKt.text("Get Pro, from $9.99", null, AppScreens.accentButtonColor, 0L, null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 196998, 0, 131034);
                }
                return Unit.INSTANCE;
            case 13:
                RowScope scope14 = (RowScope) scopeArg;
                Composer composer14 = (Composer) composerArg;
                Number number14 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope14);
                if ((number14.intValue() & 17) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Cases 13 and 14 both read "Clear": this one uses the secondary colour with
                    // flags 390 and 131066, and case 14 uses the plain form.
                    UiBridgesKt.text("Clear", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 14:
                RowScope scope15 = (RowScope) scopeArg;
                Composer composer15 = (Composer) composerArg;
                Number number15 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope15);
                if ((number15.intValue() & 17) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // This untinted "Clear" is what clearListButton draws.
                    UiBridgesKt.text("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                RowScope scope16 = (RowScope) scopeArg;
                Composer composer16 = (Composer) composerArg;
                Number number16 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope16);
                if ((number16.intValue() & 17) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Produces exactly what case 1 produces.
                    UiBridgesKt.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                RowScope scope17 = (RowScope) scopeArg;
                Composer composer17 = (Composer) composerArg;
                Number number17 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$Button", scope17);
                if ((number17.intValue() & 17) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // The one Button-named case without a weight, so it uses the plain flags 6, 0
                    // and 131070.
                    UiBridgesKt.text("Copy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 17:
                RowScope scope18 = (RowScope) scopeArg;
                Composer composer18 = (Composer) composerArg;
                Number number18 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope18);
                if ((number18.intValue() & 17) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Open link", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 18:
                RowScope scope19 = (RowScope) scopeArg;
                Composer composer19 = (Composer) composerArg;
                Number number19 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope19);
                if ((number19.intValue() & 17) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Text-only "Share"; case 20 draws the same word after an icon.
                    UiBridgesKt.text("Share", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 19:
                RowScope scope20 = (RowScope) scopeArg;
                Composer composer20 = (Composer) composerArg;
                Number number20 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$Button", scope20);
                if ((number20.intValue() & 17) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // The third bold Button case after 5 and 11. All three share flags 196614, 0
                    // and 131038 and differ only in the label.
                    UiBridgesKt.text("Open", null, 0L, 0L, null, UiBridgesKt.getFontWeightBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            case 20:
                RowScope scope21 = (RowScope) scopeArg;
                Composer composer21 = (Composer) composerArg;
                Number number21 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope21);
                if ((number21.intValue() & 17) == 16 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // The only case that emits three children: an icon sized 18, a spacer of width
                    // 8, then the text. The colour is read once into a local so the icon and the
                    // text get the same value.
                    ImageVector icon = UiBridgesKt.getShareIcon();
                    long color = AppScreens.outlinedButtonColor;
                    UiBridgesKt.icon(icon, null, UiBridgesKt.size(Modifier.Companion, 18), color, composer21, 3504, 0);
                    // width is given just the number, while height and size elsewhere also take
                    // Modifier.Companion.
                    UiBridgesKt.spacer(UiBridgesKt.width(8), composer21);
                    // The text keeps the outlined flags 390 and 131066, so it matches case 18
                    // apart from the icon and spacer before it.
                    UiBridgesKt.text("Share", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 21:
                RowScope scope22 = (RowScope) scopeArg;
                Composer composer22 = (Composer) composerArg;
                Number number22 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope22);
                if ((number22.intValue() & 17) == 16 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Save", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 22:
                RowScope scope23 = (RowScope) scopeArg;
                Composer composer23 = (Composer) composerArg;
                Number number23 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope23);
                if ((number23.intValue() & 17) == 16 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // Accent-coloured like cases 2, 25, 26 and the default; cases 9 and 12 pair
                    // the same colour with SemiBold.
                    UiBridgesKt.text("Wi-Fi send nearby", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 23:
                RowScope scope24 = (RowScope) scopeArg;
                Composer composer24 = (Composer) composerArg;
                Number number24 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope24);
                if ((number24.intValue() & 17) == 16 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Show codes instead", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 24:
                RowScope scope25 = (RowScope) scopeArg;
                Composer composer25 = (Composer) composerArg;
                Number number25 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$OutlinedButton", scope25);
                if ((number25.intValue() & 17) == 16 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Use ticket", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 25:
                RowScope scope26 = (RowScope) scopeArg;
                Composer composer26 = (Composer) composerArg;
                Number number26 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope26);
                if ((number26.intValue() & 17) == 16 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    UiBridgesKt.text("Change folder", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 26:
                RowScope scope27 = (RowScope) scopeArg;
                Composer composer27 = (Composer) composerArg;
                Number number27 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope27);
                if ((number27.intValue() & 17) == 16 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // Identical in form to case 25, differing only in the label.
                    UiBridgesKt.text("Save name", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 27:
                RowScope scope28 = (RowScope) scopeArg;
                Composer composer28 = (Composer) composerArg;
                Number number28 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope28);
                if ((number28.intValue() & 17) == 16 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    // The longest literal in the switch; like the other secondary-colour cases, it
                    // passes no weight.
                    UiBridgesKt.text("Clear recent transfers and kept copies", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            // Any number not listed above lands here, negatives included. It still casts the first
            // argument to RowScope, so such an instance needs a button receiver like the other
            // non-item cases.
            default:
                RowScope scope29 = (RowScope) scopeArg;
                Composer composer29 = (Composer) composerArg;
                Number number29 = (Number) changedArg;
                BridgesKt.checkNotNullParameter("$this$TextButton", scope29);
                if ((number29.intValue() & 17) == 16 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    // Drawn in the accent colour with the colour-only flags 390 and 131066.
                    UiBridgesKt.text("See all", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 390, 0, 131066);
                }
                // Each branch, skipped or drawn, ends by returning Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
