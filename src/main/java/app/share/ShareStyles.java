package app.share;

/**
 * One z0.a_2 per content body, each built with a fixed integer key and false. Every key in this
 * class is distinct, and each body is used once.
 */
public abstract class ShareStyles {

    /**
     * Static fields initialize in declaration order when this class loads, which first initializes
     * ScreenContent, ButtonContent and ShareTextButtonContent to read their bodies.
     */
    public static final z0.a_2 backButtonAltLambda = new z0.a_2(100968835, ScreenContent.BackButtonAlt, false);

    public static final z0.a_2 shareIconLambda = new z0.a_2(-339272663, ScreenContent.ShareIcon, false);

    public static final z0.a_2 clearTransfersPromptLambda = new z0.a_2(-1758901984, ScreenContent.ClearTransfersPrompt, false);

    public static final z0.a_2 clearLambda = new z0.a_2(-642167461, ButtonContent.clearButton, false);

    /**
     * shareCountsLambda and noThanksLambda wrap the shared ShareTextButtonContent instances, so changing
     * those labels changes every user of these two entries.
     */
    public static final z0.a_2 shareCountsLambda = new z0.a_2(-1137155160, ShareTextButtonContent.shareCountsButton, false);

    public static final z0.a_2 noThanksLambda = new z0.a_2(-665798810, ShareTextButtonContent.noThanksButton, false);

    public static final z0.a_2 clearListNoticeLambda = new z0.a_2(873827393, ScreenContent.ClearListNotice, false);

    public static final z0.a_2 deleteIconLambda = new z0.a_2(1109505568, ScreenContent.DeleteIcon, false);

    public static final z0.a_2 helpIconLambda = new z0.a_2(589346495, ScreenContent.HelpIcon, false);

    public static final z0.a_2 linkNoticeLambda = new z0.a_2(-1948387210, ScreenContent.LinkNotice, false);

    public static final z0.a_2 clearRecentLambda = new z0.a_2(1855655185, ButtonContent.clearRecentButton, false);

    public static final z0.a_2 clearListLambda = new z0.a_2(1994128044, ButtonContent.clearListButton, false);

    public static final z0.a_2 cancelDialogLambda = new z0.a_2(-298952982, ButtonContent.cancelDialogButton, false);

    public static final z0.a_2 backButtonLambda = new z0.a_2(1813078277, ScreenContent.BackButton, false);

    public static final z0.a_2 pinHintLambda = new z0.a_2(666537764, ScreenContent.PinHint, false);

    public static final z0.a_2 ticketHintLambda = new z0.a_2(1567592531, ScreenContent.TicketHint, false);

    public static final z0.a_2 copyLambda = new z0.a_2(1440911587, ButtonContent.copyButton, false);

    public static final z0.a_2 openLinkLambda = new z0.a_2(1016028224, ButtonContent.openLinkButton, false);

    public static final z0.a_2 shareLambda = new z0.a_2(-755874971, ButtonContent.shareButton, false);

    public static final z0.a_2 openLambda = new z0.a_2(1891643815, ButtonContent.openButton, false);

    public static final z0.a_2 shareWithIconLambda = new z0.a_2(-1851530482, ButtonContent.shareWithIconButton, false);

    public static final z0.a_2 saveLambda = new z0.a_2(1971957765, ButtonContent.saveButton, false);

    public static final z0.a_2 settingsIconLambda = new z0.a_2(515148693, ScreenContent.SettingsIcon, false);

    public static final z0.a_2 deviceNameLabelLambda = new z0.a_2(804977791, ScreenContent.DeviceNameLabel, false);

    public static final z0.a_2 wifiSendNearbyLambda = new z0.a_2(339421358, ButtonContent.wifiSendNearbyButton, false);

    public static final z0.a_2 showCodesLambda = new z0.a_2(1670403840, ButtonContent.showCodesButton, false);

    public static final z0.a_2 improveHelpPromptLambda = new z0.a_2(-353009655, ScreenContent.ImproveHelpPrompt, false);

    public static final z0.a_2 anonymousCountsNoticeLambda = new z0.a_2(-563755534, ScreenContent.AnonymousCountsNotice, false);

    public static final z0.a_2 useTicketLambda = new z0.a_2(418713521, ButtonContent.useTicketButton, false);

    public static final z0.a_2 changeFolderLambda = new z0.a_2(-1323883406, ButtonContent.changeFolderButton, false);

    public static final z0.a_2 sendAgainIconLambda = new z0.a_2(-2073679948, ScreenContent.SendAgainIcon, false);

    public static final z0.a_2 saveNameLambda = new z0.a_2(-226579945, ButtonContent.saveNameButton, false);

    public static final z0.a_2 seeAllLambda = new z0.a_2(408057422, ButtonContent.seeAllButton, false);
}
