package app.share;

import android.content.Context;
import android.content.SharedPreferences;


import com.dornerix.core.FfiUnlock;

import app.dornerix.ui.ScreenHelpers;

/**
 * Content for the Pro panel. It shows one of three layouts: Pro on with no unlock record on this
 * device, Pro unlocked on this device, or Pro off with key entry. The order of the checks below
 * decides which layout shows.
 */
public final class LicenseScreenContent implements r3.e_2 {
    public final Context $context;
    public final boolean $isPasswordSet;
    public final r0.V_2 $onDismiss;
    public final FfiUnlock $unlock;
    public final r0.V_2 $proOn;
    public final r0.V_2 $messageKey;
    public final r0.V_2 $uiState;
    public final f2.F_2 $navigator;
    public final SendViewModel $session;

    public LicenseScreenContent(FfiUnlock ffiUnlock, SendViewModel sendViewModel, boolean z, Context context,
            r0.V_2 proOn, r0.V_2 uiState, r0.V_2 messageKey, r0.V_2 onDismiss,
            f2.F_2 navigator) {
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
    public final Object j(Object obj, Object obj1) {
        r0.o_2 composer2 = (r0.o_2) obj;
        int intValue = ((Number) obj1).intValue();
        // When the low two bits of the flags are 2 and composer2.D() holds, only R() is called and
        // nothing is drawn. In every other case the panel is built.
        if ((intValue & 3) == 2 && composer2.D()) {
            composer2.R();
        } else {
            D0.f_2 centerAlignment = D0.b_2.V;
            D0.l_2 modifier = D0.l_2.a;
            FfiUnlock unlock = this.$unlock;
            // This is checked before the unlock record. A null unlock with proOn true shows the
            // account message. Only a null unlock with proOn false reaches the key entry branch.
            if (unlock == null && (Boolean) this.$proOn.getValue()) {
                // Pro is on without an unlock record on this device
                composer2.W(-1167518303);
                Z.P_2 e = Z.O_2.a(Z.j_2.a, centerAlignment, composer2, 48);
                int hash = composer2.P;
                r0.f0_2 localMap = composer2.m();
                D0.o_2 modifier2 = D0.a_2.d(modifier, composer2);
                b1.k_2.g.getClass();
                b1.i_2 factory = b1.j_2.b;
                composer2.a0();
                if (composer2.O) {
                    composer2.l(factory);
                } else {
                    composer2.j0();
                }
                r0.d_2.T(e, composer2, b1.j_2.f);
                r0.d_2.T(localMap, composer2, b1.j_2.e);
                b1.h_2 setCompositeKeyHash = b1.j_2.g;
                // The key hash is written again only while O is set or when the stored value
                // differs from hash. Each row and column below repeats this pattern.
                if (composer2.O || !s3.j_2.a(composer2.M(), hash)) {
                    A.f_2.q(
                            hash,
                            composer2,
                            hash,
                            setCompositeKeyHash);
                }
                r0.d_2.T(modifier2, composer2, b1.j_2.d);
                Q0.e_2 starIcon = ScreenHelpers.getStarIcon();
                long j = AppScreens.accentColor;
                o0.b0_2.a(starIcon, null, androidx.compose.foundation.layout.c_2.j(modifier, 20),
                        j, composer2, 3504, 0);
                Z.c_2.a(androidx.compose.foundation.layout.c_2.m(8), composer2);
                long j_1 = AppScreens.textColor;
                app.sheet.P1_2.b("DorneRix Pro is on", null, j_1, 0L, null, p1.k_2.P, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer2, 196998, 0, 131034);
                composer2.p(true);
                app.sheet.P1_2.b("Bought with your Google account. It turns on by itself on your other Android devices with the same account.", null, AppScreens.secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                composer2.p(false);
            } else {
                D0.f_2 rowAlignment = D0.b_2.U;
                r0.P_2 empty = r0.l_2.a;
                Context context = this.$context;
                r0.N0_2 messageKey = this.$messageKey;
                SendViewModel session = this.$session;
                r0.V_2 uiState = this.$uiState;
                if (unlock != null) {
                    // Pro unlocked on this device
                    composer2.W(-1166980763);
                    Z.b_2 arrangement = Z.j_2.a;
                    Z.P_2 e_2 = Z.O_2.a(arrangement, centerAlignment, composer2, 48);
                    int changed = composer2.P;
                    r0.f0_2 compositionLocalMap = composer2.m();
                    D0.o_2 modifier3 = D0.a_2.d(modifier, composer2);
                    b1.k_2.g.getClass();
                    b1.i_2 constructor = b1.j_2.b;
                    composer2.a0();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.j0();
                    }
                    b1.h_2 setMeasurePolicy = b1.j_2.f;
                    r0.d_2.T(e_2, composer2, setMeasurePolicy);
                    b1.h_2 setLocals = b1.j_2.e;
                    r0.d_2.T(compositionLocalMap, composer2, setLocals);
                    b1.h_2 setCompositeKeyHash2 = b1.j_2.g;
                    if (composer2.O || !s3.j_2.a(composer2.M(), changed)) {
                        A.f_2.q(
                                changed,
                                composer2,
                                changed,
                                setCompositeKeyHash2);
                    }
                    b1.h_2 setModifier = b1.j_2.d;
                    r0.d_2.T(modifier3, composer2, setModifier);
                    Q0.e_2 starIcon2 = ScreenHelpers.getStarIcon();
                    long j_2 = AppScreens.accentColor;
                    o0.b0_2.a(starIcon2, null, androidx.compose.foundation.layout.c_2.j(modifier, 20),
                            j_2, composer2, 3504, 0);
                    Z.c_2.a(androidx.compose.foundation.layout.c_2.m(8), composer2);
                    long textColor = AppScreens.textColor;
                    app.sheet.P1_2.b("DorneRix Pro is on", null, textColor, 0L, null, p1.k_2.P, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 196998, 0, 131034);
                    composer2.p(true);
                    // A message in the state's done field wins over the one built from
                    // preferences.
                    String str = ((ProPanelState) uiState.getValue()).done;
                    if (str == null) {
                        int used = ((SharedPreferences) session.preferences.sharedPreferences).getInt("license_used", 0);
                        int seats = ((SharedPreferences) session.preferences.sharedPreferences).getInt("license_seats", 0);
                        // Missing keys read as 0, and a count of zero or less falls back to the
                        // plain text. For example, used 2 and seats 3 give "Pro is on. This
                        // license is on 2 of 3 devices.", and seats 1 drops the plural s.
                        if (used <= 0 || seats <= 0) {
                            str = "Pro is on.";
                        } else {
                            str = "Pro is on. This license is on " + used + " of " + seats + " device" + (seats == 1 ? "" : "s") + ".";
                        }
                    }
                    composer2.W(1902034197);
                    // The plain text repeats the heading above, so it is not drawn. Any other text
                    // is drawn, including a done message. The W call above and the p(false) below
                    // run on both paths, so they stay paired.
                    if (!s3.j_2.a(str, "Pro is on.")) {
                        app.sheet.P1_2.b(str, null, textColor, q1.q_2.d(14), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    }
                    composer2.p(false);
                    ScreenHelpers.ShowTextPreview((String) messageKey.getValue(), composer2, 0);
                    // The stored activation time takes precedence. The unlock record's issued
                    // value is used only when that preference is absent.
                    String unlock_added = ((SharedPreferences) session.preferences.sharedPreferences).getString("unlock_added", null);
                    app.sheet.P1_2.b(q.r_2.c("Activated ", unlock_added == null ? unlock.getIssued() : unlock_added), null, AppScreens.secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    Z.P_2 e_3 = Z.O_2.a(arrangement, rowAlignment, composer2, 0);
                    int hash = composer2.P;
                    r0.f0_2 localMap = composer2.m();
                    D0.o_2 modifier4 = D0.a_2.d(modifier, composer2);
                    composer2.a0();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.j0();
                    }
                    r0.d_2.T(e_3, composer2, setMeasurePolicy);
                    r0.d_2.T(localMap, composer2, setLocals);
                    if (composer2.O || !s3.j_2.a(composer2.M(), hash)) {
                        A.f_2.q(
                                hash,
                                composer2,
                                hash,
                                setCompositeKeyHash2);
                    }
                    r0.d_2.T(modifier4, composer2, setModifier);
                    Z.S_2 flexColumn = Z.S_2.a;
                    composer2.W(973852795);
                    // This action is built once and kept. No key is compared, so it keeps the
                    // onDismiss holder it first received.
                    Object o = composer2.M();
                    if (o == empty) {
                        o = new BooleanStateAction(this.$onDismiss, 3);
                        composer2.g0(o);
                    }
                    r3.a_2 function0_16 = (r3.a_2) o;
                    composer2.p(false);
                    o0.f0_2.g(function0_16, null, false, null, null, null, null, null, null, ButtonLambdas.removeFromDeviceLambda, composer2, 805306374, 510);
                    Z.c_2.a(flexColumn.b(modifier, true), composer2);
                    composer2.W(973857671);
                    // The opener is rebuilt whenever context differs from the last pass, so it
                    // never holds an older Context.
                    boolean changed2 = composer2.h(context);
                    Object o2 = composer2.M();
                    if (changed2 || o2 == empty) {
                        o2 = new UrlOpener(context, 0);
                        composer2.g0(o2);
                    }
                    r3.a_2 openAction = (r3.a_2) o2;
                    composer2.p(false);
                    o0.f0_2.g(openAction, null, false, null, null, null, null, null, null, ButtonLambdas.yourDevicesLambda, composer2, 805306368, 510);
                    composer2.p(true);
                    composer2.p(false);
                } else {
                    // Pro is off: offer license key entry
                    composer2.W(-1165858005);
                    long textColor = AppScreens.textColor;
                    app.sheet.P1_2.b("DorneRix Pro is off", null, textColor, 0L, null, p1.k_2.P, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 196998, 0, 131034);
                    long secondaryColor = AppScreens.secondaryTextColor;
                    app.sheet.P1_2.b("Max speed: the whole screen becomes code.", null, secondaryColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    app.sheet.P1_2.b("Protect with a password before you show codes or print.", null, secondaryColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    app.sheet.P1_2.b("Print on paper: one page of codes.", null, secondaryColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    composer2.W(1902067033);
                    boolean isPasswordSet = this.$isPasswordSet;
                    // The purchase screen appears only when isPasswordSet is false. The extra link
                    // at the bottom appears only when it is true.
                    if (!isPasswordSet) {
                        ScreenHelpers.PurchaseScreen(session, composer2, 0);
                    }
                    composer2.p(false);
                    ScreenHelpers.ShowTextPreview((String) messageKey.getValue(), composer2, 0);
                    String field = ((ProPanelState) uiState.getValue()).field;
                    // While an activation is busy, the key field, the launch button and the
                    // activate button are all disabled.
                    boolean enabled = !((ProPanelState) uiState.getValue()).busy;
                    p1.m_2 mono = p1.r_2.c;
                    long fontSize = q1.q_2.d(14);
                    k1.H_2 codeStyle = new k1.H_2(textColor, fontSize, null, mono, 0L, 0,
                            0L, 16777180);
                    f0.Q_2 keyboardOptions = new f0.Q_2(1, Boolean.FALSE, 2,
                            120);
                    D0.o_2 modifier2 = androidx.compose.foundation.layout.c_2.a;
                    composer2.W(1902072736);
                    boolean changed4 = composer2.h(session);
                    Object o4 = composer2.M();
                    if (changed4 || o4 == empty) {
                        // This is rebuilt when the session changes, so the callback passed with
                        // the key field always targets the current session.
                        o4 = new StateUpdater(session, 1);
                        composer2.g0(o4);
                    }
                    r3.c_2 value = (r3.c_2) o4;
                    composer2.p(false);
                    app.sheet.R0_2.a(field, value, modifier2, enabled, false, codeStyle,
                            ButtonLambdas.licenseKeyLabelLambda, ButtonLambdas.licenseKeyPlaceholderLambda, null, null, null, null, null, false, null,
                            keyboardOptions, null, false, 6, 1, null, null, null, composer2, 14156160, 906166272, 0, 7569168);
                    String fail = ((ProPanelState) uiState.getValue()).error;
                    composer2.W(1902093945);
                    if (fail != null) {
                        app.sheet.P1_2.b(fail, null, AppScreens.errorColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    }
                    composer2.p(false);
                    composer2.W(1902096146);
                    // The spinner row with "Activating..." is drawn only while busy. Its W call
                    // and p(false) still run when it is not drawn.
                    if (((ProPanelState) uiState.getValue()).busy) {
                        Z.P_2 e_4 = Z.O_2.a(Z.j_2.a, centerAlignment, composer2, 48);
                        int hash_9 = composer2.P;
                        r0.f0_2 compositionLocalMap_2 = composer2.m();
                        D0.o_2 modifier4 = D0.a_2.d(modifier, composer2);
                        b1.k_2.g.getClass();
                        b1.i_2 constructor_2 = b1.j_2.b;
                        composer2.a0();
                        if (composer2.O) {
                            composer2.l(constructor_2);
                        } else {
                            composer2.j0();
                        }
                        r0.d_2.T(e_4, composer2, b1.j_2.f);
                        r0.d_2.T(compositionLocalMap_2, composer2, b1.j_2.e);
                        b1.h_2 setCompositeKeyHash9 = b1.j_2.g;
                        if (composer2.O || !s3.j_2.a(composer2.M(), hash_9)) {
                            A.f_2.q(
                                    hash_9,
                                    composer2,
                                    hash_9,
                                    setCompositeKeyHash9);
                        }
                        r0.d_2.T(modifier4, composer2, b1.j_2.d);
                        o0.b1_2.a(androidx.compose.foundation.layout.c_2.j(modifier, 18), AppScreens.accentColor, 2, 0L, 0, composer2, 438, 24);
                        Z.c_2.a(androidx.compose.foundation.layout.c_2.m(10), composer2);
                        app.sheet.P1_2.b("Activating...", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer2, 390, 0, 131066);
                        composer2.p(true);
                    }
                    composer2.p(false);
                    Z.P_2 e_5 = Z.O_2.a(Z.j_2.g(10), rowAlignment,
                            composer2, 6);
                    int hash2 = composer2.P;
                    r0.f0_2 localMap2 = composer2.m();
                    D0.o_2 modifier5 = D0.a_2.d(modifier, composer2);
                    b1.k_2.g.getClass();
                    b1.i_2 factory_2 = b1.j_2.b;
                    composer2.a0();
                    if (composer2.O) {
                        composer2.l(factory_2);
                    } else {
                        composer2.j0();
                    }
                    r0.d_2.T(e_5, composer2, b1.j_2.f);
                    r0.d_2.T(localMap2, composer2, b1.j_2.e);
                    b1.h_2 setCompositeKeyHash4 = b1.j_2.g;
                    if (composer2.O || !s3.j_2.a(composer2.M(), hash2)) {
                        A.f_2.q(
                                hash2,
                                composer2,
                                hash2,
                                setCompositeKeyHash4);
                    }
                    r0.d_2.T(modifier5, composer2, b1.j_2.d);
                    composer2.W(973920269);
                    f2.F_2 navigator2 = this.$navigator;
                    boolean changed5 = composer2.h(navigator2);
                    Object o5 = composer2.M();
                    // NavigationAction is rebuilt only when the navigator changes.
                    if (changed5 || o5 == empty) {
                        o5 = new NavigationAction(navigator2, 0);
                        composer2.g0(o5);
                    }
                    r3.a_2 function0_10 = (r3.a_2) o5;
                    composer2.p(false);
                    o0.f0_2.f(function0_10, null, !((ProPanelState) uiState.getValue()).busy, null, null, null, null, null, null, ButtonLambdas.scanLambda, composer2, 805306368, 506);
                    composer2.W(973924965);
                    // The non-short-circuit | compares both inputs on every pass. A change in
                    // either one rebuilds the action.
                    boolean changedList = composer2.h(session) | composer2.f(uiState);
                    Object o6 = composer2.M();
                    if (changedList || o6 == empty) {
                        o6 = new ToggleActionLambda(session, uiState, 1);
                        composer2.g0(o6);
                    }
                    r3.a_2 function0_11 = (r3.a_2) o6;
                    composer2.p(false);
                    // Activate is enabled only when A3.d_2.b0 is false for the key text and no
                    // activation is running.
                    boolean z4 = !A3.d_2.b0(((ProPanelState) uiState.getValue()).field) && !((ProPanelState) uiState.getValue()).busy;
                    Z.K_2 buttonDefaults = o0.m_2.a;
                    o0.f0_2.b(function0_11, null, z4, null, o0.m_2.a(AppScreens.accentColor,
                            AppScreens.backgroundColor, composer2), null, null, null, null, ButtonLambdas.activateLambda, composer2, 805306368, 490);
                    composer2.p(true);
                    String str_7 = ((ProPanelState) uiState.getValue()).offlineKey;
                    composer2.W(1902124751);
                    // When the state has an offline key, its activation QR is shown and the
                    // receipt hint below is hidden. When it has none, only the hint shows.
                    if (str_7 != null) {
                        ScreenHelpers.ActivationQrScreen(str_7, (String) messageKey.getValue(),
                                composer2, 0);
                    }
                    composer2.p(false);
                    composer2.W(1902126519);
                    if (((ProPanelState) uiState.getValue()).offlineKey == null) {
                        app.sheet.P1_2.b("Your license key is on your receipt. Scan reads the QR code on your receipt or on the activation page.", null, secondaryColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    }
                    composer2.p(false);
                    if (isPasswordSet) {
                        composer2.W(1902134308);
                        boolean changed9 = composer2.h(context);
                        Object o10 = composer2.M();
                        if (changed9 || o10 == empty) {
                            o10 = new UrlOpener(context,
                                    1);
                            composer2.g0(o10);
                        }
                        r3.a_2 openAction_6 = (r3.a_2) o10;
                        composer2.p(false);
                        o0.f0_2.g(openAction_6, null, false, null, null, null, null, null, null,
                                ButtonLambdas.getProLambda, composer2, 805306368, 510);
                    }
                    composer2.p(false);
                }
            }
        }
        return d3.s_2.a;
    }
}
