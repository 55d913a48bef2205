package app.share;

/**
 * One instance per label. The int given at construction picks the branch in i, so a single class
 * serves every button text. The constants below are shared; building one with another number is
 * allowed, and any value without its own case renders "See all".
 */
public final class ButtonContent implements r3.f_2 {
    /**
     * Each constant's argument must equal the case number that renders its label. The constants
     * run from 0 to 28 with no gaps.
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
     * 28 has no case of its own and is reached through default. A new constant therefore needs a
     * new case above default, or it will show "See all".
     */
    public static final ButtonContent seeAllButton      = new ButtonContent(28);
    // Selects which button content this instance renders.
    public final int variant;

    /**
     * No range check is made, so any int is accepted, including negatives.
     */
    public ButtonContent(int variant) {
        this.variant = variant;
    }

    /**
     * The three arguments are cast to a scope, a composer and a Number holding flags, so passing
     * other types throws ClassCastException. Every branch returns the same shared result object.
     */
    @Override
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        // Every variant follows the same shape: check the receiver, skip if allowed, else emit.
        // Only 3 and 20 emit anything other than one labelled call.
        switch (this.variant) {
            case 0:
                Z.Q_2 scope = (Z.Q_2) scopeArg;
                r0.o_2 composer = (r0.o_2) composerArg;
                Number number = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope);
                // Skip when nothing changed and the composer allows skipping.
                if ((number.intValue() & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // The last three integers change together with which optional arguments are
                    // set. Text-only calls use 6, 0, 131070, and calls that also pass a colour use
                    // 390, 0, 131066. When editing a call, copy them from a variant with the same
                    // argument pattern.
                    app.sheet.P1_2.b("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return d3.s_2.a;
            case 1:
                Z.Q_2 scope2 = (Z.Q_2) scopeArg;
                r0.o_2 composer2 = (r0.o_2) composerArg;
                Number number2 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope2);
                if ((number2.intValue() & 17) == 16 && composer2.D()) {
                    composer2.R();
                } else {
                    app.sheet.P1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return d3.s_2.a;
            case 2:
                Z.Q_2 scope3 = (Z.Q_2) scopeArg;
                r0.o_2 composer3 = (r0.o_2) composerArg;
                Number number3 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope3);
                if ((number3.intValue() & 17) == 16 && composer3.D()) {
                    composer3.R();
                } else {
                    // This case passes a colour as the third argument, which is why its trailing
                    // integers differ from case 0.
                    app.sheet.P1_2.b("Restore", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 3:
                // This is the only variant with an a0.b_2 receiver and the "$this$item" string,
                // and it shows no label.
                a0.b_2 itemScope = (a0.b_2) scopeArg;
                r0.o_2 composer4 = (r0.o_2) composerArg;
                Number number4 = (Number) changedArg;
                s3.j_2.f("$this$item", itemScope);
                if ((number4.intValue() & 17) == 16 && composer4.D()) {
                    composer4.R();
                } else {
                    // It emits only the element sized with 20 into the item, and no text.
                    Z.c_2.a(androidx.compose.foundation.layout.c_2.d(D0.l_2.a, 20), composer4);
                }
                return d3.s_2.a;
            case 4:
                Z.Q_2 scope5 = (Z.Q_2) scopeArg;
                r0.o_2 composer5 = (r0.o_2) composerArg;
                Number number5 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope5);
                if ((number5.intValue() & 17) == 16 && composer5.D()) {
                    composer5.R();
                } else {
                    // The text is the same as case 1, but with the secondary colour. Keeping
                    // separate variants lets both looks exist.
                    app.sheet.P1_2.b("Cancel", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 5:
                Z.Q_2 scope6 = (Z.Q_2) scopeArg;
                r0.o_2 composer6 = (r0.o_2) composerArg;
                Number number6 = (Number) changedArg;
                s3.j_2.f("$this$Button", scope6);
                if ((number6.intValue() & 17) == 16 && composer6.D()) {
                    composer6.R();
                } else {
                    // This case also sets the sixth argument to p1.k_2.Q, which turns the flags
                    // into 196614 and 131038. Cases 11 and 19 use the same pattern.
                    app.sheet.P1_2.b("Use smaller", null, 0L, 0L, null, p1.k_2.Q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 196614, 0, 131038);
                }
                return d3.s_2.a;
            case 6:
                Z.Q_2 scope7 = (Z.Q_2) scopeArg;
                r0.o_2 composer7 = (r0.o_2) composerArg;
                Number number7 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope7);
                if ((number7.intValue() & 17) == 16 && composer7.D()) {
                    composer7.R();
                } else {
                    app.sheet.P1_2.b("Keep original", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 7:
                Z.Q_2 scope8 = (Z.Q_2) scopeArg;
                r0.o_2 composer8 = (r0.o_2) composerArg;
                Number number8 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope8);
                if ((number8.intValue() & 17) == 16 && composer8.D()) {
                    composer8.R();
                } else {
                    app.sheet.P1_2.b("Not now", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 8:
                Z.Q_2 scope9 = (Z.Q_2) scopeArg;
                r0.o_2 composer9 = (r0.o_2) composerArg;
                Number number9 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope9);
                if ((number9.intValue() & 17) == 16 && composer9.D()) {
                    composer9.R();
                } else {
                    app.sheet.P1_2.b("Remove from this device", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 9:
                Z.Q_2 scope10 = (Z.Q_2) scopeArg;
                r0.o_2 composer10 = (r0.o_2) composerArg;
                Number number10 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope10);
                if ((number10.intValue() & 17) == 16 && composer10.D()) {
                    composer10.R();
                } else {
                    // This case passes both a colour and p1.k_2.P as the sixth argument, giving
                    // flags 196998 and 131034, the same as case 12.
                    app.sheet.P1_2.b("Your devices", null, AppScreens.accentButtonColor, 0L, null, p1.k_2.P, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196998, 0, 131034);
                }
                return d3.s_2.a;
            case 10:
                Z.Q_2 scope11 = (Z.Q_2) scopeArg;
                r0.o_2 composer11 = (r0.o_2) composerArg;
                Number number11 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope11);
                if ((number11.intValue() & 17) == 16 && composer11.D()) {
                    composer11.R();
                } else {
                    app.sheet.P1_2.b("Scan", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 11:
                Z.Q_2 scope12 = (Z.Q_2) scopeArg;
                r0.o_2 composer12 = (r0.o_2) composerArg;
                Number number12 = (Number) changedArg;
                s3.j_2.f("$this$Button", scope12);
                if ((number12.intValue() & 17) == 16 && composer12.D()) {
                    composer12.R();
                } else {
                    app.sheet.P1_2.b("Activate", null, 0L, 0L, null, p1.k_2.Q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 196614, 0, 131038);
                }
                return d3.s_2.a;
            case 12:
                Z.Q_2 scope13 = (Z.Q_2) scopeArg;
                r0.o_2 composer13 = (r0.o_2) composerArg;
                Number number13 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope13);
                if ((number13.intValue() & 17) == 16 && composer13.D()) {
                    composer13.R();
                } else {
                    // The price is part of the literal, so changing it means editing this string.
                    app.sheet.P1_2.b("Get Pro, from $9.99", null, AppScreens.accentButtonColor, 0L, null, p1.k_2.P, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 196998, 0, 131034);
                }
                return d3.s_2.a;
            case 13:
                Z.Q_2 scope14 = (Z.Q_2) scopeArg;
                r0.o_2 composer14 = (r0.o_2) composerArg;
                Number number14 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope14);
                if ((number14.intValue() & 17) == 16 && composer14.D()) {
                    composer14.R();
                } else {
                    app.sheet.P1_2.b("Clear", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 14:
                Z.Q_2 scope15 = (Z.Q_2) scopeArg;
                r0.o_2 composer15 = (r0.o_2) composerArg;
                Number number15 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope15);
                if ((number15.intValue() & 17) == 16 && composer15.D()) {
                    composer15.R();
                } else {
                    // The label matches case 13, but this case uses the default colour and
                    // text-only flags.
                    app.sheet.P1_2.b("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                }
                return d3.s_2.a;
            case 15:
                Z.Q_2 scope16 = (Z.Q_2) scopeArg;
                r0.o_2 composer16 = (r0.o_2) composerArg;
                Number number16 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope16);
                if ((number16.intValue() & 17) == 16 && composer16.D()) {
                    composer16.R();
                } else {
                    // The output is identical to case 1. The separate number only yields a
                    // distinct instance.
                    app.sheet.P1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                }
                return d3.s_2.a;
            case 16:
                Z.Q_2 scope17 = (Z.Q_2) scopeArg;
                r0.o_2 composer17 = (r0.o_2) composerArg;
                Number number17 = (Number) changedArg;
                s3.j_2.f("$this$Button", scope17);
                if ((number17.intValue() & 17) == 16 && composer17.D()) {
                    composer17.R();
                } else {
                    app.sheet.P1_2.b("Copy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                }
                return d3.s_2.a;
            case 17:
                Z.Q_2 scope18 = (Z.Q_2) scopeArg;
                r0.o_2 composer18 = (r0.o_2) composerArg;
                Number number18 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope18);
                if ((number18.intValue() & 17) == 16 && composer18.D()) {
                    composer18.R();
                } else {
                    app.sheet.P1_2.b("Open link", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 18:
                Z.Q_2 scope19 = (Z.Q_2) scopeArg;
                r0.o_2 composer19 = (r0.o_2) composerArg;
                Number number19 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope19);
                if ((number19.intValue() & 17) == 16 && composer19.D()) {
                    composer19.R();
                } else {
                    app.sheet.P1_2.b("Share", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 19:
                Z.Q_2 scope20 = (Z.Q_2) scopeArg;
                r0.o_2 composer20 = (r0.o_2) composerArg;
                Number number20 = (Number) changedArg;
                s3.j_2.f("$this$Button", scope20);
                if ((number20.intValue() & 17) == 16 && composer20.D()) {
                    composer20.R();
                } else {
                    app.sheet.P1_2.b("Open", null, 0L, 0L, null, p1.k_2.Q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 196614, 0, 131038);
                }
                return d3.s_2.a;
            case 20:
                Z.Q_2 scope21 = (Z.Q_2) scopeArg;
                r0.o_2 composer21 = (r0.o_2) composerArg;
                Number number21 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope21);
                if ((number21.intValue() & 17) == 16 && composer21.D()) {
                    composer21.R();
                } else {
                    // Call order decides the order in which the icon, the gap of 8 and the label
                    // are emitted.
                    Q0.e_2 icon = P2.a_2.B();
                    // One colour value is shared by the icon and the label so the two stay
                    // matched.
                    long color = AppScreens.outlinedButtonColor;
                    // The icon is sized with 18. The flag 3504 belongs to this call's argument
                    // pattern, not to the text calls.
                    o0.b0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(D0.l_2.a, 18), color, composer21, 3504, 0);
                    Z.c_2.a(androidx.compose.foundation.layout.c_2.m(8), composer21);
                    app.sheet.P1_2.b("Share", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 21:
                Z.Q_2 scope22 = (Z.Q_2) scopeArg;
                r0.o_2 composer22 = (r0.o_2) composerArg;
                Number number22 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope22);
                if ((number22.intValue() & 17) == 16 && composer22.D()) {
                    composer22.R();
                } else {
                    app.sheet.P1_2.b("Save", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 22:
                Z.Q_2 scope23 = (Z.Q_2) scopeArg;
                r0.o_2 composer23 = (r0.o_2) composerArg;
                Number number23 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope23);
                if ((number23.intValue() & 17) == 16 && composer23.D()) {
                    composer23.R();
                } else {
                    app.sheet.P1_2.b("Wi-Fi send nearby", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 23:
                Z.Q_2 scope24 = (Z.Q_2) scopeArg;
                r0.o_2 composer24 = (r0.o_2) composerArg;
                Number number24 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope24);
                if ((number24.intValue() & 17) == 16 && composer24.D()) {
                    composer24.R();
                } else {
                    app.sheet.P1_2.b("Show codes instead", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 24:
                Z.Q_2 scope25 = (Z.Q_2) scopeArg;
                r0.o_2 composer25 = (r0.o_2) composerArg;
                Number number25 = (Number) changedArg;
                s3.j_2.f("$this$OutlinedButton", scope25);
                if ((number25.intValue() & 17) == 16 && composer25.D()) {
                    composer25.R();
                } else {
                    app.sheet.P1_2.b("Use ticket", null, AppScreens.outlinedButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 25:
                Z.Q_2 scope26 = (Z.Q_2) scopeArg;
                r0.o_2 composer26 = (r0.o_2) composerArg;
                Number number26 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope26);
                if ((number26.intValue() & 17) == 16 && composer26.D()) {
                    composer26.R();
                } else {
                    app.sheet.P1_2.b("Change folder", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 26:
                Z.Q_2 scope27 = (Z.Q_2) scopeArg;
                r0.o_2 composer27 = (r0.o_2) composerArg;
                Number number27 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope27);
                if ((number27.intValue() & 17) == 16 && composer27.D()) {
                    composer27.R();
                } else {
                    app.sheet.P1_2.b("Save name", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 390, 0, 131066);
                }
                return d3.s_2.a;
            case 27:
                Z.Q_2 scope28 = (Z.Q_2) scopeArg;
                r0.o_2 composer28 = (r0.o_2) composerArg;
                Number number28 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope28);
                if ((number28.intValue() & 17) == 16 && composer28.D()) {
                    composer28.R();
                } else {
                    app.sheet.P1_2.b("Clear recent transfers and kept copies", null, AppScreens.secondaryButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 390, 0, 131066);
                }
                return d3.s_2.a;
            default:
                // This branch is reached by 28 and by any variant with no case, including
                // out-of-range values.
                Z.Q_2 scope29 = (Z.Q_2) scopeArg;
                r0.o_2 composer29 = (r0.o_2) composerArg;
                Number number29 = (Number) changedArg;
                s3.j_2.f("$this$TextButton", scope29);
                if ((number29.intValue() & 17) == 16 && composer29.D()) {
                    composer29.R();
                } else {
                    app.sheet.P1_2.b("See all", null, AppScreens.accentButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 390, 0, 131066);
                }
                return d3.s_2.a;
        }
    }
}
