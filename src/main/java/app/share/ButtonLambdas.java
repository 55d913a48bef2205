/*
 * Builds one ComposableLambda per button or screen fragment, once at class initialisation. Each is
 * made by passing a shared ButtonContent or ScreenContent instance to
 * RuntimeBridges.composableLambda with an int key and false. Reading the ButtonContent constants
 * in the static block initialises that class first, so the wrapped instances exist before any
 * field here is set. Callers only read the public static fields.
 */
package app.share;

import androidx.compose.runtime.internal.ComposableLambda;
import com.dornerix.link.RuntimeBridges;

/**
 * Declared abstract, so it cannot be instantiated directly; every member is static.
 */
public abstract class ButtonLambdas {
    public static final ComposableLambda helpTitleLambda;
    public static final ComposableLambda notNowLambda;
    public static final ComposableLambda removeFromDeviceLambda;
    public static final ComposableLambda yourDevicesLambda;
    public static final ComposableLambda licenseKeyLabelLambda;
    public static final ComposableLambda licenseKeyPlaceholderLambda;
    public static final ComposableLambda scanLambda;
    public static final ComposableLambda activateLambda;
    public static final ComposableLambda getProLambda;
    public static final ComposableLambda removeLambda;
    public static final ComposableLambda cancelLambda;
    public static final ComposableLambda removeProPromptLambda;
    public static final ComposableLambda proStopsNoticeLambda;
    public static final ComposableLambda restoreLambda;
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda cancelSmallLambda;
    public static final ComposableLambda useSmallerLambda;
    public static final ComposableLambda keepOriginalLambda;

    static {
        // The int keys passed in this block all differ from one another; a new entry needs a key
        // of its own.
        helpTitleLambda = RuntimeBridges.composableLambda(-1821069896, ScreenContent.HelpTitle, false);
        // Only 13 of the 29 ButtonContent constants are wrapped here.
        notNowLambda = RuntimeBridges.composableLambda(-937492505, ButtonContent.notNowButton, false);
        removeFromDeviceLambda = RuntimeBridges.composableLambda(-1388690022, ButtonContent.removeFromDeviceButton, false);
        yourDevicesLambda = RuntimeBridges.composableLambda(-1261997309, ButtonContent.yourDevicesButton, false);
        licenseKeyLabelLambda = RuntimeBridges.composableLambda(213234808, ScreenContent.LicenseKeyLabel, false);
        licenseKeyPlaceholderLambda = RuntimeBridges.composableLambda(-1600557895, ScreenContent.LicenseKeyPlaceholder, false);
        scanLambda = RuntimeBridges.composableLambda(-935102532, ButtonContent.scanButton, false);
        activateLambda = RuntimeBridges.composableLambda(-1182590850, ButtonContent.activateButton, false);
        getProLambda = RuntimeBridges.composableLambda(1018557025, ButtonContent.getProButton, false);
        removeLambda = RuntimeBridges.composableLambda(-854160098, ButtonContent.removeButton, false);
        cancelLambda = RuntimeBridges.composableLambda(1718804512, ButtonContent.cancelButton, false);
        removeProPromptLambda = RuntimeBridges.composableLambda(-28845019, ScreenContent.RemoveProPrompt, false);
        proStopsNoticeLambda = RuntimeBridges.composableLambda(1257637286, ScreenContent.ProStopsNotice, false);
        restoreLambda = RuntimeBridges.composableLambda(2056168561, ButtonContent.restoreButton, false);
        // emptyLambda wraps variant 3, whose invoke casts its first argument to LazyItemScope, so
        // it must be invoked with an item scope. Every other ButtonContent wrapped here expects a
        // RowScope.
        emptyLambda = RuntimeBridges.composableLambda(1153216563, ButtonContent.emptyPlaceholder, false);
        cancelSmallLambda = RuntimeBridges.composableLambda(-1148599329, ButtonContent.cancelSmallButton, false);
        useSmallerLambda = RuntimeBridges.composableLambda(-178454046, ButtonContent.useSmallerButton, false);
        keepOriginalLambda = RuntimeBridges.composableLambda(-379525020, ButtonContent.keepOriginalButton, false);
    }
}
