package app.share;

/**
 * One z0.a_2 per content body, each built with a fixed integer key and false. Every key in this
 * class is distinct, and each body is used once.
 */
public abstract class ShareStyles {

    /**
     * Static fields initialize in declaration order when this class loads, which first initializes
     * ScreenContent and ScreenSection to read their bodies.
     */
    public static final z0.a_2 keyStyle01 = new z0.a_2(100968835, ScreenContent.keyStyle01Body, false);

    public static final z0.a_2 keyStyle02 = new z0.a_2(-339272663, ScreenContent.keyStyle02Body, false);

    public static final z0.a_2 keyStyle03 = new z0.a_2(-1758901984, ScreenContent.keyStyle03Body, false);

    public static final z0.a_2 keyStyle04 = new z0.a_2(-642167461, ScreenSection.keyStyle04Body, false);

    /**
     * keyStyle05 and keyStyle06 wrap the shared ShareTextButtonContent instances, so changing
     * those labels changes every user of these two entries.
     */
    public static final z0.a_2 keyStyle05 = new z0.a_2(-1137155160, ShareTextButtonContent.shareCountsButton, false);

    public static final z0.a_2 keyStyle06 = new z0.a_2(-665798810, ShareTextButtonContent.noThanksButton, false);

    public static final z0.a_2 keyStyle07 = new z0.a_2(873827393, ScreenContent.keyStyle07Body, false);

    public static final z0.a_2 keyStyle08 = new z0.a_2(1109505568, ScreenContent.keyStyle08Body, false);

    public static final z0.a_2 keyStyle09 = new z0.a_2(589346495, ScreenContent.keyStyle09Body, false);

    public static final z0.a_2 keyStyle10 = new z0.a_2(-1948387210, ScreenContent.keyStyle10Body, false);

    public static final z0.a_2 keyStyle11 = new z0.a_2(1855655185, ScreenSection.keyStyle11Body, false);

    public static final z0.a_2 keyStyle12 = new z0.a_2(1994128044, ScreenSection.keyStyle12Body, false);

    public static final z0.a_2 keyStyle13 = new z0.a_2(-298952982, ScreenSection.keyStyle13Body, false);

    public static final z0.a_2 keyStyle14 = new z0.a_2(1813078277, ScreenContent.keyStyle14Body, false);

    public static final z0.a_2 keyStyle15 = new z0.a_2(666537764, ScreenContent.keyStyle15Body, false);

    public static final z0.a_2 keyStyle16 = new z0.a_2(1567592531, ScreenContent.keyStyle16Body, false);

    public static final z0.a_2 keyStyle17 = new z0.a_2(1440911587, ScreenSection.keyStyle17Body, false);

    public static final z0.a_2 keyStyle18 = new z0.a_2(1016028224, ScreenSection.keyStyle18Body, false);

    public static final z0.a_2 keyStyle19 = new z0.a_2(-755874971, ScreenSection.keyStyle19Body, false);

    public static final z0.a_2 keyStyle20 = new z0.a_2(1891643815, ScreenSection.keyStyle20Body, false);

    public static final z0.a_2 keyStyle21 = new z0.a_2(-1851530482, ScreenSection.keyStyle21Body, false);

    public static final z0.a_2 keyStyle22 = new z0.a_2(1971957765, ScreenSection.keyStyle22Body, false);

    public static final z0.a_2 keyStyle23 = new z0.a_2(515148693, ScreenContent.keyStyle23Body, false);

    public static final z0.a_2 keyStyle24 = new z0.a_2(804977791, ScreenContent.keyStyle24Body, false);

    public static final z0.a_2 keyStyle25 = new z0.a_2(339421358, ScreenSection.keyStyle25Body, false);

    public static final z0.a_2 keyStyle26 = new z0.a_2(1670403840, ScreenSection.keyStyle26Body, false);

    public static final z0.a_2 keyStyle27 = new z0.a_2(-353009655, ScreenContent.keyStyle27Body, false);

    public static final z0.a_2 keyStyle28 = new z0.a_2(-563755534, ScreenContent.keyStyle28Body, false);

    public static final z0.a_2 keyStyle29 = new z0.a_2(418713521, ScreenSection.keyStyle29Body, false);

    public static final z0.a_2 keyStyle30 = new z0.a_2(-1323883406, ScreenSection.keyStyle30Body, false);

    public static final z0.a_2 keyStyle31 = new z0.a_2(-2073679948, ScreenContent.keyStyle31Body, false);

    public static final z0.a_2 keyStyle32 = new z0.a_2(-226579945, ScreenSection.keyStyle32Body, false);

    public static final z0.a_2 keyStyle33 = new z0.a_2(408057422, ScreenSection.keyStyle33Body, false);
}
