/*
 * Composable content for the Pro license panel, drawn in one of three states: Pro on with no local
 * unlock record, Pro unlocked on this device, or Pro off. The unlocked state shows seat usage read
 * from preferences, an activation line, and buttons for BooleanStateAction and UrlOpener. The off
 * state shows feature text, an optional purchase screen, a license key field, error and busy rows,
 * scan and activate buttons, and either a QR screen or a receipt hint. Every value shown comes
 * from the captured MutableState holders, whose ProPanelState holds the key text, busy flag,
 * error, done message and offline key. Click handlers are remembered in the composer and rebuilt
 * only when their captured instance changes.
 */
package app.share;

import androidx.compose.ui.graphics.vector.ImageVector;
import android.content.Context;
import android.content.SharedPreferences;

import com.dornerix.core.FfiUnlock;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;
import com.dornerix.link.RuntimeBridges;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.text.KeyboardOptions;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

/**
 * Each invoke redraws the panel from these captured fields. Plain fields need a new instance to
 * change, while values inside the MutableState holders are reread on every call.
 */
public final class LicenseScreenContent implements Function2 {
    public final Context $context;
    /**
     * Chooses between PurchaseScreen and the extra UrlOpener button in the off state; exactly one
     * of the two is drawn.
     */
    public final boolean $isPasswordSet;
    /**
     * Handed to the remembered BooleanStateAction behind the first button in the unlocked state.
     */
    public final MutableState $onDismiss;
    public final FfiUnlock $unlock;
    /**
     * Read only when $unlock is null; it decides between the first and the third panel state.
     */
    public final MutableState $proOn;
    /**
     * Holds the String passed to ScreenHelpers.ShowTextPreview in the unlocked and off states, and
     * to ActivationQrScreen when an offline key exists.
     */
    public final MutableState $messageKey;
    /**
     * Every read casts its value to ProPanelState and goes through getValue, so the panel follows
     * the latest state on each recomposition.
     */
    public final MutableState $uiState;
    public final NavHostController $navigator;
    public final SendViewModel $session;

    /**
     * Parameters arrive in a different order from the field declarations; z becomes
     * $isPasswordSet.
     */
    public LicenseScreenContent(FfiUnlock ffiUnlock, SendViewModel sendViewModel, boolean z, Context context,
            MutableState proOn, MutableState uiState, MutableState messageKey, MutableState onDismiss,
            NavHostController navigator) {
        this.$unlock = ffiUnlock;
        this.$session = sendViewModel;
        this.$isPasswordSet = z;
        this.$context = context;
        this.$proOn = proOn;
        this.$uiState = uiState;
        this.$messageKey = messageKey;
        this.$onDismiss = onDismiss;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer2 = (Composer) obj;
        // The changed flags are used only for the skip test below.
        int intValue = ((Number) obj1).intValue();
        // When the low two bits of the flags are 2 and composer2.getSkipping() holds, only skipToGroupEnd() is called and
        // nothing is drawn. In every other case the panel is built.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Alignment.Vertical centerAlignment = UiBridgesKt.getAlignCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            FfiUnlock unlock = this.$unlock;
            // The cast unboxes the value, so $proOn must hold a non-null Boolean whenever $unlock
            // is null.
            if (unlock == null && (Boolean) this.$proOn.getValue()) {
                // Pro is on without an unlock record on this device
                composer2.startReplaceGroup(-1167518303);
                // Start arrangement with vertical centering, used for the icon-and-heading row.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(UiBridgesKt.getArrangementStart(), centerAlignment, composer2, 48);
                int hash = composer2.getCompoundKeyHash();
                CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier modifier2 = UiBridgesKt.materialize(modifier, composer2);
                ComposeUiNode.Companion.getClass();
                Function0 factory = UiBridgesKt.getNodeConstructor();
                // On first composition getInserting is true and a new layout node is created; on
                // recomposition the existing node is reused.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }
                // Measure policy, composition locals, key hash and modifier are written to the
                // node in that order, before its children are emitted.
                BridgesKt.updaterSet(rowMeasurePolicy, composer2, UiBridgesKt.getNodeSetMeasurePolicy());
                BridgesKt.updaterSet(localMap, composer2, UiBridgesKt.getNodeSetLocals());
                Function2 setCompositeKeyHash = UiBridgesKt.getNodeSetCompositeKeyHash();
                // The key hash is written again only while getInserting() is set or when the stored value
                // differs from hash. Each row and column below repeats this pattern.
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                    BridgesKt.setCompositeKeyHash(
                            hash,
                            composer2,
                            hash,
                            setCompositeKeyHash);
                }
                BridgesKt.updaterSet(modifier2, composer2, UiBridgesKt.getNodeSetModifier());
                ImageVector starIcon = ScreenHelpers.getStarIcon();
                long accent = AppScreens.accentColor;
                // Star icon sized 20 in the accent color, followed by an 8-wide gap before the
                // semibold heading.
                UiBridgesKt.icon(starIcon, null, UiBridgesKt.size(modifier, 20),
                        accent, composer2, 3504, 0);
                UiBridgesKt.spacer(UiBridgesKt.width(8), composer2);
                long textColor = AppScreens.textColor;
                UiBridgesKt.text("DorneRix Pro is on", null, textColor, 0L, null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer2, 196998, 0, 131034);
                // Closes the row node, so the description text that follows sits outside the row.
                // The end(false) after it closes this branch's group.
                RuntimeBridges.end(composer2, true);
                UiBridgesKt.text("Bought with your Google account. It turns on by itself on your other Android devices with the same account.", null, AppScreens.secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                RuntimeBridges.end(composer2, false);
            } else {
                // Top alignment is used for the button rows of the two later branches.
                Alignment.Vertical rowAlignment = UiBridgesKt.getAlignTop();
                // rememberedValue returns this sentinel for a slot that was never filled; each
                // remember block below compares against it.
                Object empty = RuntimeBridges.empty();
                Context context = this.$context;
                State messageKey = this.$messageKey;
                SendViewModel session = this.$session;
                MutableState uiState = this.$uiState;
                if (unlock != null) {
                    // Pro unlocked on this device
                    composer2.startReplaceGroup(-1166980763);
                    Arrangement.Horizontal arrangement = UiBridgesKt.getArrangementStart();
                    // Here the arrangement, node constructor and setters are kept in locals so the
                    // button row further down can reuse them.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, centerAlignment, composer2, 48);
                    int changed = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier3 = UiBridgesKt.materialize(modifier, composer2);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = UiBridgesKt.getNodeConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = UiBridgesKt.getNodeSetMeasurePolicy();
                    BridgesKt.updaterSet(rowMeasurePolicy, composer2, setMeasurePolicy);
                    Function2 setLocals = UiBridgesKt.getNodeSetLocals();
                    BridgesKt.updaterSet(compositionLocalMap, composer2, setLocals);
                    Function2 setCompositeKeyHash2 = UiBridgesKt.getNodeSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), changed)) {
                        BridgesKt.setCompositeKeyHash(
                                changed,
                                composer2,
                                changed,
                                setCompositeKeyHash2);
                    }
                    Function2 setModifier = UiBridgesKt.getNodeSetModifier();
                    BridgesKt.updaterSet(modifier3, composer2, setModifier);
                    ImageVector starIcon2 = ScreenHelpers.getStarIcon();
                    long accent = AppScreens.accentColor;
                    UiBridgesKt.icon(starIcon2, null, UiBridgesKt.size(modifier, 20),
                            accent, composer2, 3504, 0);
                    UiBridgesKt.spacer(UiBridgesKt.width(8), composer2);
                    long textColor = AppScreens.textColor;
                    UiBridgesKt.text("DorneRix Pro is on", null, textColor, 0L, null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 196998, 0, 131034);
                    RuntimeBridges.end(composer2, true);
                    // A done message, when present, replaces the seat text entirely.
                    String message = ((ProPanelState) uiState.getValue()).done;
                    if (message == null) {
                        int used = ((SharedPreferences) session.preferences.sharedPreferences).getInt("license_used", 0);
                        int seats = ((SharedPreferences) session.preferences.sharedPreferences).getInt("license_seats", 0);
                        // Seat text needs both counts above zero. Used 2 with seats 3 gives "Pro
                        // is on. This license is on 2 of 3 devices."; seats 1 drops the plural s.
                        // A missing key reads as 0 and falls back to the plain text.
                        if (used <= 0 || seats <= 0) {
                            message = "Pro is on.";
                        } else {
                            message = "Pro is on. This license is on " + used + " of " + seats + " device" + (seats == 1 ? "" : "s") + ".";
                        }
                    }
                    composer2.startReplaceGroup(1902034197);
                    // The plain text repeats the heading above, so it is not drawn. Any other text
                    // is drawn, including a done message. The startReplaceGroup call above and the end(false) below
                    // run on both paths, so they stay paired.
                    if (!Intrinsics.areEqual(message, "Pro is on.")) {
                        UiBridgesKt.text(message, null, textColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    }
                    RuntimeBridges.end(composer2, false);
                    // Shown whatever the done or seat text turned out to be.
                    ScreenHelpers.ShowTextPreview((String) messageKey.getValue(), composer2, 0);
                    String unlock_added = ((SharedPreferences) session.preferences.sharedPreferences).getString("unlock_added", null);
                    // A stored "unlock_added" value wins; otherwise the unlock record's issued
                    // value follows "Activated ".
                    UiBridgesKt.text(Intrinsics.stringPlus("Activated ", unlock_added == null ? unlock.getIssued() : unlock_added), null, AppScreens.secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    // Second row of this branch: start arrangement and top alignment, holding the
                    // two buttons.
                    MeasurePolicy buttonRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, rowAlignment, composer2, 0);
                    int hash = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier4 = UiBridgesKt.materialize(modifier, composer2);
                    // Reuses the node constructor and setters captured for the heading row above.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    BridgesKt.updaterSet(buttonRowMeasurePolicy, composer2, setMeasurePolicy);
                    BridgesKt.updaterSet(localMap, composer2, setLocals);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                        BridgesKt.setCompositeKeyHash(
                                hash,
                                composer2,
                                hash,
                                setCompositeKeyHash2);
                    }
                    BridgesKt.updaterSet(modifier4, composer2, setModifier);
                    RowScopeInstance flexColumn = RowScopeInstance.INSTANCE;
                    // No key is checked here. The BooleanStateAction is built on first composition
                    // and then reused for as long as the slot lives.
                    composer2.startReplaceGroup(973852795);
                    Object cachedOnRemove = composer2.rememberedValue();
                    if (cachedOnRemove == empty) {
                        cachedOnRemove = new BooleanStateAction(this.$onDismiss, 3);
                        composer2.updateRememberedValue(cachedOnRemove);
                    }
                    Function0 onRemove = (Function0) cachedOnRemove;
                    RuntimeBridges.end(composer2, false);
                    // The last argument marks the parameters that take their defaults. 510 sets
                    // bits 1 to 8, so the false given for enabled is not used and the button keeps
                    // its default.
                    ButtonKt.TextButton(onRemove, null, false, null, null, null, null, null, null, (Function3) ButtonLambdas.removeFromDeviceLambda, composer2, 805306374, 510);
                    // A weighted spacer with fill true takes the remaining width, pushing the next
                    // button to the row's end.
                    UiBridgesKt.spacer(UiBridgesKt.weight(flexColumn, modifier, true), composer2);
                    composer2.startReplaceGroup(973857671);
                    // A different Context instance rebuilds the UrlOpener; otherwise the cached
                    // one is reused.
                    boolean changed2 = composer2.changedInstance(context);
                    Object cachedOpenAction = composer2.rememberedValue();
                    if (changed2 || cachedOpenAction == empty) {
                        cachedOpenAction = new UrlOpener(context, 0);
                        composer2.updateRememberedValue(cachedOpenAction);
                    }
                    Function0 openAction = (Function0) cachedOpenAction;
                    RuntimeBridges.end(composer2, false);
                    ButtonKt.TextButton(openAction, null, false, null, null, null, null, null, null, (Function3) ButtonLambdas.yourDevicesLambda, composer2, 805306368, 510);
                    // The first end closes the button row node; the second closes this branch's
                    // group.
                    RuntimeBridges.end(composer2, true);
                    RuntimeBridges.end(composer2, false);
                } else {
                    // Pro is off: offer license key entry
                    composer2.startReplaceGroup(-1165858005);
                    long textColor = AppScreens.textColor;
                    UiBridgesKt.text("DorneRix Pro is off", null, textColor, 0L, null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 196998, 0, 131034);
                    long secondaryColor = AppScreens.secondaryTextColor;
                    UiBridgesKt.text("Max speed: the whole screen becomes code.", null, secondaryColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    UiBridgesKt.text("Protect with a password before you show codes or print.", null, secondaryColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    UiBridgesKt.text("Print on paper: one page of codes.", null, secondaryColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    // This group's start and end run whether or not the purchase screen is drawn,
                    // so the slot layout is the same in both cases.
                    composer2.startReplaceGroup(1902067033);
                    boolean isPasswordSet = this.$isPasswordSet;
                    // PurchaseScreen appears only when no password is set. The UrlOpener button at
                    // the end of this branch appears only when one is.
                    if (!isPasswordSet) {
                        ScreenHelpers.PurchaseScreen(session, composer2, 0);
                    }
                    RuntimeBridges.end(composer2, false);
                    ScreenHelpers.ShowTextPreview((String) messageKey.getValue(), composer2, 0);
                    String field = ((ProPanelState) uiState.getValue()).field;
                    // The key field is disabled while an activation is running.
                    boolean enabled = !((ProPanelState) uiState.getValue()).busy;
                    FontFamily mono = UiBridgesKt.getFontFamilyMonospace();
                    long fontSize = TextUnitKt.getSp(14);
                    // The key text is drawn in a monospace 14sp font in the main text color.
                    TextStyle codeStyle = UiBridgesKt.textStyle(textColor, fontSize, null, mono, 0L, 0, 0L, 16777180);
                    KeyboardOptions keyboardOptions = UiBridgesKt.keyboardOptions(1, Boolean.FALSE, 2, 120);
                    Modifier modifier2 = UiBridgesKt.getFillMaxWidth();
                    // Edits go through a StateUpdater built with the session and 1. It is rebuilt
                    // only when the session instance changes.
                    composer2.startReplaceGroup(1902072736);
                    boolean changed4 = composer2.changedInstance(session);
                    Object cachedValue = composer2.rememberedValue();
                    if (changed4 || cachedValue == empty) {
                        cachedValue = new StateUpdater(session, 1);
                        composer2.updateRememberedValue(cachedValue);
                    }
                    Function1 value = (Function1) cachedValue;
                    RuntimeBridges.end(composer2, false);
                    app.sheet.R0_2.a(field, value, modifier2, enabled, false, codeStyle,
                            ButtonLambdas.licenseKeyLabelLambda, ButtonLambdas.licenseKeyPlaceholderLambda, null, null, null, null, null, false, null,
                            keyboardOptions, null, false, 6, 1, null, null, null, composer2, 14156160, 906166272, 0, 7569168);
                    // An error string is drawn in the error color under the field; null draws
                    // nothing.
                    String fail = ((ProPanelState) uiState.getValue()).error;
                    composer2.startReplaceGroup(1902093945);
                    if (fail != null) {
                        UiBridgesKt.text(fail, null, AppScreens.errorColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    }
                    RuntimeBridges.end(composer2, false);
                    composer2.startReplaceGroup(1902096146);
                    // The spinner row with "Activating..." is drawn only while busy. Its startReplaceGroup call
                    // and end(false) still run when it is not drawn.
                    if (((ProPanelState) uiState.getValue()).busy) {
                        // Spinner row: an 18-sized indicator, a 10-wide gap, then the label.
                        MeasurePolicy spinnerRowMeasurePolicy = RowKt.rowMeasurePolicy(UiBridgesKt.getArrangementStart(), centerAlignment, composer2, 48);
                        int hash = composer2.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        Modifier modifier4 = UiBridgesKt.materialize(modifier, composer2);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = UiBridgesKt.getNodeConstructor();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        BridgesKt.updaterSet(spinnerRowMeasurePolicy, composer2, UiBridgesKt.getNodeSetMeasurePolicy());
                        BridgesKt.updaterSet(localMap, composer2, UiBridgesKt.getNodeSetLocals());
                        Function2 setCompositeKeyHash9 = UiBridgesKt.getNodeSetCompositeKeyHash();
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                            BridgesKt.setCompositeKeyHash(
                                    hash,
                                    composer2,
                                    hash,
                                    setCompositeKeyHash9);
                        }
                        BridgesKt.updaterSet(modifier4, composer2, UiBridgesKt.getNodeSetModifier());
                        UiBridgesKt.circularProgressIndicator(UiBridgesKt.size(modifier, 18), AppScreens.accentColor, 2, 0L, 0, composer2, 438, 24);
                        UiBridgesKt.spacer(UiBridgesKt.width(10), composer2);
                        UiBridgesKt.text("Activating...", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer2, 390, 0, 131066);
                        RuntimeBridges.end(composer2, true);
                    }
                    RuntimeBridges.end(composer2, false);
                    // Buttons in this row are spaced 10 apart and aligned to the top.
                    MeasurePolicy buttonRowMeasurePolicy = RowKt.rowMeasurePolicy(UiBridgesKt.spacedBy(10), rowAlignment,
                            composer2, 6);
                    int hash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier5 = UiBridgesKt.materialize(modifier, composer2);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = UiBridgesKt.getNodeConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    BridgesKt.updaterSet(buttonRowMeasurePolicy, composer2, UiBridgesKt.getNodeSetMeasurePolicy());
                    BridgesKt.updaterSet(localMap2, composer2, UiBridgesKt.getNodeSetLocals());
                    Function2 setCompositeKeyHash4 = UiBridgesKt.getNodeSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash2)) {
                        BridgesKt.setCompositeKeyHash(
                                hash2,
                                composer2,
                                hash2,
                                setCompositeKeyHash4);
                    }
                    BridgesKt.updaterSet(modifier5, composer2, UiBridgesKt.getNodeSetModifier());
                    composer2.startReplaceGroup(973920269);
                    NavHostController navigator2 = this.$navigator;
                    // Scan runs a NavigationAction built with the navigator and 0. A different
                    // navigator instance rebuilds it.
                    boolean changed5 = composer2.changedInstance(navigator2);
                    Object cachedOnScan = composer2.rememberedValue();
                    if (changed5 || cachedOnScan == empty) {
                        cachedOnScan = new NavigationAction(navigator2, 0);
                        composer2.updateRememberedValue(cachedOnScan);
                    }
                    Function0 onScan = (Function0) cachedOnScan;
                    RuntimeBridges.end(composer2, false);
                    // Mask 506 leaves bit 2 clear, so the enabled value passed here is used and
                    // Scan is disabled while busy.
                    ButtonKt.OutlinedButton(onScan, null, !((ProPanelState) uiState.getValue()).busy, null, null, null, null, null, null, (Function3) ButtonLambdas.scanLambda, composer2, 805306368, 506);
                    composer2.startReplaceGroup(973924965);
                    // This uses bitwise or rather than ||, so both changed calls always run. Each
                    // call reads a slot, and skipping one when the first is true would shift every
                    // slot read after it.
                    boolean changedList = composer2.changedInstance(session) | composer2.changed(uiState);
                    Object cachedOnActivate = composer2.rememberedValue();
                    if (changedList || cachedOnActivate == empty) {
                        // Activate runs a ToggleActionLambda built with the session, the panel
                        // state and 1.
                        cachedOnActivate = new ToggleActionLambda(session, uiState, 1);
                        composer2.updateRememberedValue(cachedOnActivate);
                    }
                    Function0 onActivate = (Function0) cachedOnActivate;
                    RuntimeBridges.end(composer2, false);
                    // Activate is enabled only when isBlank is false for the key text and no
                    // activation is running.
                    boolean canActivate = !StringsKt.isBlank(((ProPanelState) uiState.getValue()).field) && !((ProPanelState) uiState.getValue()).busy;
                    PaddingValues buttonDefaults = UiBridgesKt.getButtonContentPadding();
                    // Mask 490 leaves both enabled and colors as given. The colors are built from
                    // the accent and background colors.
                    ButtonKt.Button(onActivate, null, canActivate, null, UiBridgesKt.buttonColors(AppScreens.accentColor, AppScreens.backgroundColor, composer2), null, null, null, null, (Function3) ButtonLambdas.activateLambda, composer2, 805306368, 490);
                    RuntimeBridges.end(composer2, true);
                    String offlineKey = ((ProPanelState) uiState.getValue()).offlineKey;
                    composer2.startReplaceGroup(1902124751);
                    // With an offline key set, the QR screen is drawn and the receipt hint below
                    // is not. The two null checks cover opposite cases.
                    if (offlineKey != null) {
                        ScreenHelpers.ActivationQrScreen(offlineKey, (String) messageKey.getValue(),
                                composer2, 0);
                    }
                    RuntimeBridges.end(composer2, false);
                    composer2.startReplaceGroup(1902126519);
                    if (((ProPanelState) uiState.getValue()).offlineKey == null) {
                        UiBridgesKt.text("Your license key is on your receipt. Scan reads the QR code on your receipt or on the activation page.", null, secondaryColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    }
                    RuntimeBridges.end(composer2, false);
                    // This group's start and end both sit inside the if, so the slot structure
                    // stays balanced when no password is set.
                    if (isPasswordSet) {
                        composer2.startReplaceGroup(1902134308);
                        boolean changed9 = composer2.changedInstance(context);
                        Object cachedOpenGetPro = composer2.rememberedValue();
                        if (changed9 || cachedOpenGetPro == empty) {
                            cachedOpenGetPro = new UrlOpener(context,
                                    1);
                            composer2.updateRememberedValue(cachedOpenGetPro);
                        }
                        Function0 openGetPro = (Function0) cachedOpenGetPro;
                        RuntimeBridges.end(composer2, false);
                        // Mask 510 again means the false given for enabled is not used.
                        ButtonKt.TextButton(openGetPro, null, false, null, null, null, null, null, null,
                                (Function3) ButtonLambdas.getProLambda, composer2, 805306368, 510);
                    }
                    // Closes the off-branch group opened at its start.
                    RuntimeBridges.end(composer2, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
