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
        ScreenContent screenContent = ScreenContent.HelpTitle;
        helpTitleLambda = new z0.a_2(-1821069896, screenContent, false);
        // The ButtonContent constants live in another class, so Java runs that class's
        // initialization before this read. The instance is therefore never null here.
        ButtonContent buttonContent = ButtonContent.notNowButton;
        notNowLambda = new z0.a_2(-937492505, buttonContent, false);
        ButtonContent buttonContent2 = ButtonContent.removeFromDeviceButton;
        removeFromDeviceLambda = new z0.a_2(-1388690022, buttonContent2, false);
        ButtonContent buttonContent3 = ButtonContent.yourDevicesButton;
        yourDevicesLambda = new z0.a_2(-1261997309, buttonContent3, false);
        ScreenContent screenContent2 = ScreenContent.LicenseKeyLabel;
        licenseKeyLabelLambda = new z0.a_2(213234808, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.LicenseKeyPlaceholder;
        licenseKeyPlaceholderLambda = new z0.a_2(-1600557895, screenContent3, false);
        ButtonContent buttonContent4 = ButtonContent.scanButton;
        scanLambda = new z0.a_2(-935102532, buttonContent4, false);
        ButtonContent buttonContent5 = ButtonContent.activateButton;
        activateLambda = new z0.a_2(-1182590850, buttonContent5, false);
        ButtonContent buttonContent6 = ButtonContent.getProButton;
        getProLambda = new z0.a_2(1018557025, buttonContent6, false);
        ButtonContent buttonContent7 = ButtonContent.removeButton;
        removeLambda = new z0.a_2(-854160098, buttonContent7, false);
        ButtonContent buttonContent8 = ButtonContent.cancelButton;
        cancelLambda = new z0.a_2(1718804512, buttonContent8, false);
        ScreenContent screenContent4 = ScreenContent.RemoveProPrompt;
        removeProPromptLambda = new z0.a_2(-28845019, screenContent4, false);
        ScreenContent screenContent5 = ScreenContent.ProStopsNotice;
        proStopsNoticeLambda = new z0.a_2(1257637286, screenContent5, false);
        ButtonContent buttonContent9 = ButtonContent.restoreButton;
        restoreLambda = new z0.a_2(2056168561, buttonContent9, false);
        ButtonContent buttonContent10 = ButtonContent.emptyPlaceholder;
        emptyLambda = new z0.a_2(1153216563, buttonContent10, false);
        ButtonContent buttonContent11 = ButtonContent.cancelSmallButton;
        cancelSmallLambda = new z0.a_2(-1148599329, buttonContent11, false);
        ButtonContent buttonContent12 = ButtonContent.useSmallerButton;
        useSmallerLambda = new z0.a_2(-178454046, buttonContent12, false);
        ButtonContent buttonContent13 = ButtonContent.keepOriginalButton;
        keepOriginalLambda = new z0.a_2(-379525020, buttonContent13, false);
    }

    /** The trailing spacer item of the help list. */
    public static final z0.a_2 dialogLambdaA = emptyLambda;
}
