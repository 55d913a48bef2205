package app.share;

/**
 * Holds one shared wrapper per content instance, each built once when the class loads.
 */
public abstract class ButtonLambdas {
    /**
     * The fields mix ScreenContent and ButtonContent instances. Only the initializer shows which
     * type each field holds.
     */
    public static final z0.a_2 helpTitleLambda;
    public static final z0.a_2 notNowLambda;
    public static final z0.a_2 removeFromDeviceLambda;
    public static final z0.a_2 yourDevicesLambda;
    public static final z0.a_2 licenseKeyLabelLambda;
    public static final z0.a_2 licenseKeyPlaceholderLambda;
    public static final z0.a_2 scanLambda;
    public static final z0.a_2 activateLambda;
    public static final z0.a_2 getProLambda;
    public static final z0.a_2 removeLambda;
    public static final z0.a_2 cancelLambda;
    public static final z0.a_2 removeProPromptLambda;
    public static final z0.a_2 proStopsNoticeLambda;
    public static final z0.a_2 restoreLambda;
    public static final z0.a_2 emptyLambda;
    public static final z0.a_2 cancelSmallLambda;
    public static final z0.a_2 useSmallerLambda;
    public static final z0.a_2 keepOriginalLambda;

    static {
        // Each wrapper gets a fixed literal int that differs from every other key here. Keep the
        // keys unique when adding entries.
        helpTitleLambda = new z0.a_2(-1821069896, ScreenContent.HelpTitle, false);
        // The ButtonContent constants live in another class, so Java runs that class's
        // initialization before this read. The instance is therefore never null here.
        notNowLambda = new z0.a_2(-937492505, ButtonContent.notNowButton, false);
        removeFromDeviceLambda = new z0.a_2(-1388690022, ButtonContent.removeFromDeviceButton, false);
        yourDevicesLambda = new z0.a_2(-1261997309, ButtonContent.yourDevicesButton, false);
        licenseKeyLabelLambda = new z0.a_2(213234808, ScreenContent.LicenseKeyLabel, false);
        licenseKeyPlaceholderLambda = new z0.a_2(-1600557895, ScreenContent.LicenseKeyPlaceholder, false);
        scanLambda = new z0.a_2(-935102532, ButtonContent.scanButton, false);
        activateLambda = new z0.a_2(-1182590850, ButtonContent.activateButton, false);
        getProLambda = new z0.a_2(1018557025, ButtonContent.getProButton, false);
        removeLambda = new z0.a_2(-854160098, ButtonContent.removeButton, false);
        cancelLambda = new z0.a_2(1718804512, ButtonContent.cancelButton, false);
        removeProPromptLambda = new z0.a_2(-28845019, ScreenContent.RemoveProPrompt, false);
        proStopsNoticeLambda = new z0.a_2(1257637286, ScreenContent.ProStopsNotice, false);
        restoreLambda = new z0.a_2(2056168561, ButtonContent.restoreButton, false);
        emptyLambda = new z0.a_2(1153216563, ButtonContent.emptyPlaceholder, false);
        cancelSmallLambda = new z0.a_2(-1148599329, ButtonContent.cancelSmallButton, false);
        useSmallerLambda = new z0.a_2(-178454046, ButtonContent.useSmallerButton, false);
        keepOriginalLambda = new z0.a_2(-379525020, ButtonContent.keepOriginalButton, false);
    }
}
