/*
 * Holds prebuilt ComposableLambda wrappers, as static finals, around content bodies taken from
 * ScreenContent, ButtonContent and ShareTextButtonContent; callers read a field to get a wrapped
 * body. All fields are set in one class initialization, top to bottom, and never change
 * afterwards. Because the class is abstract and has only static members, it cannot be created
 * directly with new and serves only as this holder.
 */
package app.share;

import androidx.compose.runtime.internal.ComposableLambda;
import com.dornerix.link.RuntimeBridges;

/**
 * One ComposableLambda per content body, each built with a fixed integer key and false. Every key in this
 * class is distinct, and each body is used once.
 */
public abstract class ShareStyles {

    /**
     * Static fields initialize in declaration order when this class loads, which first initializes
     * ScreenContent, ButtonContent and ShareTextButtonContent to read their bodies.
     */
    public static final ComposableLambda backButtonAltLambda = RuntimeBridges.composableLambda(100968835, ScreenContent.BackButtonAlt, false);

    /**
     * Each key is fixed. A new entry copied from an existing line needs a fresh key that no other
     * line in this class uses, or two bodies would share one key.
     */
    public static final ComposableLambda shareIconLambda = RuntimeBridges.composableLambda(-339272663, ScreenContent.ShareIcon, false);

    public static final ComposableLambda clearTransfersPromptLambda = RuntimeBridges.composableLambda(-1758901984, ScreenContent.ClearTransfersPrompt, false);

    /**
     * Bodies from ScreenContent and ButtonContent are interleaved through the list, so a field's
     * position gives no hint of which class its body lives in; the second argument tells.
     */
    public static final ComposableLambda clearLambda = RuntimeBridges.composableLambda(-642167461, ButtonContent.clearButton, false);

    /**
     * shareCountsLambda and noThanksLambda wrap the shared ShareTextButtonContent instances, so changing
     * those labels changes every user of these two entries.
     */
    public static final ComposableLambda shareCountsLambda = RuntimeBridges.composableLambda(-1137155160, ShareTextButtonContent.shareCountsButton, false);

    /**
     * ShareTextButtonContent is already initialized by the read on the entry above, so its
     * variant-0 instance, which draws "No thanks", is set by the time this line runs.
     */
    public static final ComposableLambda noThanksLambda = RuntimeBridges.composableLambda(-665798810, ShareTextButtonContent.noThanksButton, false);

    public static final ComposableLambda clearListNoticeLambda = RuntimeBridges.composableLambda(873827393, ScreenContent.ClearListNotice, false);

    public static final ComposableLambda deleteIconLambda = RuntimeBridges.composableLambda(1109505568, ScreenContent.DeleteIcon, false);

    public static final ComposableLambda helpIconLambda = RuntimeBridges.composableLambda(589346495, ScreenContent.HelpIcon, false);

    public static final ComposableLambda linkNoticeLambda = RuntimeBridges.composableLambda(-1948387210, ScreenContent.LinkNotice, false);

    public static final ComposableLambda clearRecentLambda = RuntimeBridges.composableLambda(1855655185, ButtonContent.clearRecentButton, false);

    public static final ComposableLambda clearListLambda = RuntimeBridges.composableLambda(1994128044, ButtonContent.clearListButton, false);

    public static final ComposableLambda cancelDialogLambda = RuntimeBridges.composableLambda(-298952982, ButtonContent.cancelDialogButton, false);

    /**
     * backButtonLambda and backButtonAltLambda at the top are separate entries around two
     * different ScreenContent bodies, BackButton and BackButtonAlt, each with its own key.
     */
    public static final ComposableLambda backButtonLambda = RuntimeBridges.composableLambda(1813078277, ScreenContent.BackButton, false);

    public static final ComposableLambda pinHintLambda = RuntimeBridges.composableLambda(666537764, ScreenContent.PinHint, false);

    public static final ComposableLambda ticketHintLambda = RuntimeBridges.composableLambda(1567592531, ScreenContent.TicketHint, false);

    public static final ComposableLambda copyLambda = RuntimeBridges.composableLambda(1440911587, ButtonContent.copyButton, false);

    public static final ComposableLambda openLinkLambda = RuntimeBridges.composableLambda(1016028224, ButtonContent.openLinkButton, false);

    public static final ComposableLambda shareLambda = RuntimeBridges.composableLambda(-755874971, ButtonContent.shareButton, false);

    public static final ComposableLambda openLambda = RuntimeBridges.composableLambda(1891643815, ButtonContent.openButton, false);

    /**
     * shareWithIconLambda and shareLambda wrap two separate ButtonContent bodies,
     * shareWithIconButton and shareButton; shareIconLambda near the top is a third entry, from
     * ScreenContent.
     */
    public static final ComposableLambda shareWithIconLambda = RuntimeBridges.composableLambda(-1851530482, ButtonContent.shareWithIconButton, false);

    public static final ComposableLambda saveLambda = RuntimeBridges.composableLambda(1971957765, ButtonContent.saveButton, false);

    public static final ComposableLambda settingsIconLambda = RuntimeBridges.composableLambda(515148693, ScreenContent.SettingsIcon, false);

    public static final ComposableLambda deviceNameLabelLambda = RuntimeBridges.composableLambda(804977791, ScreenContent.DeviceNameLabel, false);

    public static final ComposableLambda wifiSendNearbyLambda = RuntimeBridges.composableLambda(339421358, ButtonContent.wifiSendNearbyButton, false);

    public static final ComposableLambda showCodesLambda = RuntimeBridges.composableLambda(1670403840, ButtonContent.showCodesButton, false);

    public static final ComposableLambda improveHelpPromptLambda = RuntimeBridges.composableLambda(-353009655, ScreenContent.ImproveHelpPrompt, false);

    public static final ComposableLambda anonymousCountsNoticeLambda = RuntimeBridges.composableLambda(-563755534, ScreenContent.AnonymousCountsNotice, false);

    public static final ComposableLambda useTicketLambda = RuntimeBridges.composableLambda(418713521, ButtonContent.useTicketButton, false);

    public static final ComposableLambda changeFolderLambda = RuntimeBridges.composableLambda(-1323883406, ButtonContent.changeFolderButton, false);

    public static final ComposableLambda sendAgainIconLambda = RuntimeBridges.composableLambda(-2073679948, ScreenContent.SendAgainIcon, false);

    public static final ComposableLambda saveNameLambda = RuntimeBridges.composableLambda(-226579945, ButtonContent.saveNameButton, false);

    /**
     * Last initializer. Any other thread that touches this class waits until this line and every
     * one above have run, as the JVM requires for static initialization.
     */
    public static final ComposableLambda seeAllLambda = RuntimeBridges.composableLambda(408057422, ButtonContent.seeAllButton, false);
}
