package app.share;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

/**
 * Two composable bodies share this class, chosen by kind. The Object fields hold different types
 * for each kind, so each branch casts them back to what its constructor stored.
 */
public final class ProSheetLambda implements r3.f_2 {
    public final int kind;
    public final r3.a_2 onSelect;
    public final Object selection;
    public final boolean showPrice;
    public final Object context;

    /**
     * Builds kind 1, the send-mode row. selection is the chosen mode key, context holds the change
     * callback, and a false showPrice locks the "max" mode.
     */
    public ProSheetLambda(boolean showPrice, String selection, r3.a_2 onSelect, r3.c_2 context) {
        this.kind = 1;
        this.showPrice = showPrice;
        this.selection = selection;
        this.onSelect = onSelect;
        this.context = context;
    }

    /**
     * Builds kind 0, the Pro sheet. selection goes with onSelect into the purchase action, and
     * context is the Android Context used by the priced option.
     */
    public ProSheetLambda(r3.a_2 onSelect, f2.F_2 selection, boolean showPrice, Context context) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.selection = selection;
        this.showPrice = showPrice;
        this.context = context;
    }

    @Override // r3.f_2
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        r0.P_2 empty = r0.l_2.a;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Content of the Pro bottom sheet
                Z.u_2 columnScope = (Z.u_2) scopeArg;
                r0.o_2 composer = (r0.o_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                s3.j_2.f("$this$ModalBottomSheet", columnScope);
                // Skips only when the flags report no changed input and the composer allows
                // skipping; otherwise the whole sheet is emitted again.
                if ((changedFlags & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    D0.l_2 mod = D0.l_2.a;
                    D0.o_2 modPadding = Z.c_2.e(androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 24, 0, 2), 0, 0, 0, 24, 7));
                    Z.t_2 column = Z.r_2.a(Z.j_2.g(10), D0.b_2.W, composer, 6);
                    int columnKeyHash = composer.P;
                    r0.f0_2 columnLocals = composer.m();
                    D0.o_2 cd = D0.a_2.d(modPadding, composer);
                    b1.k_2.g.getClass();
                    b1.i_2 nodeFactory = b1.j_2.b;
                    // On insertion a new node comes from the factory; otherwise the existing node
                    // is reused before its properties are set.
                    composer.a0();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    r0.d_2.T(column, composer, b1.j_2.f);
                    r0.d_2.T(columnLocals, composer, b1.j_2.e);
                    b1.h_2 pl = b1.j_2.g;
                    // The composite key hash is written only on insertion or when the stored one
                    // differs.
                    if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(columnKeyHash))) {
                        A.f_2.q(columnKeyHash, composer, columnKeyHash, pl);
                    }
                    r0.d_2.T(cd, composer, b1.j_2.d);
                    Z.P_2 box = Z.O_2.a(Z.j_2.a, D0.b_2.V, composer, 48);
                    int rowKeyHash = composer.P;
                    r0.f0_2 rowLocals = composer.m();
                    D0.o_2 cd2 = D0.a_2.d(mod, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    r0.d_2.T(box, composer, b1.j_2.f);
                    r0.d_2.T(rowLocals, composer, b1.j_2.e);
                    if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(rowKeyHash))) {
                        A.f_2.q(rowKeyHash, composer, rowKeyHash, pl);
                    }
                    r0.d_2.T(cd2, composer, b1.j_2.d);
                    o0.b0_2.a(T0.c_2.L(), null, androidx.compose.foundation.layout.c_2.j(mod, 22), AppScreens.accentColor, composer, 3504, 0);
                    Z.c_2.a(androidx.compose.foundation.layout.c_2.m(8), composer);
                    app.sheet.P1_2.b("This is part of DorneRix Pro", null, AppScreens.textColor, q1.q_2.d(20), null, p1.k_2.P, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    composer.p(true);
                    app.sheet.P1_2.b("Pro adds Max speed, password protection and printing on paper.", null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    Z.c_2.a(androidx.compose.foundation.layout.c_2.d(mod, 4), composer);
                    // The purchase callback is cached in the slot table. It is rebuilt only when
                    // onSelect or the selection changes, or when the slot is still empty on first
                    // composition.
                    composer.W(578426825);
                    boolean changed = composer.f(this.onSelect);
                    f2.F_2 selectionValue = (f2.F_2) this.selection;
                    boolean anyChanged = changed | composer.h(selectionValue);
                    Object getPro = composer.M();
                    if (anyChanged || getPro == empty) {
                        getPro = new BackgroundTaskAction(this.onSelect, 5, selectionValue);
                        composer.g0(getPro);
                    }
                    r3.a_2 buy = (r3.a_2) getPro;
                    composer.p(false);
                    AppScreens.ActionButton("Get Pro", false, buy, composer, 6, 2);
                    composer.W(578429921);
                    // Without showPrice the priced card is left out. The surrounding group is
                    // still opened and closed, so the slot layout stays the same either way.
                    if (this.showPrice) {
                        composer.W(578431471);
                        Context context = (Context) this.context;
                        boolean contextChanged = composer.h(context);
                        Object openUrl = composer.M();
                        if (contextChanged || openUrl == empty) {
                            openUrl = new UrlOpener(context, 2);
                            composer.g0(openUrl);
                        }
                        r3.a_2 buyUrl = (r3.a_2) openUrl;
                        composer.p(false);
                        AppScreens.OptionCard("Get Pro, from $9.99", buyUrl, composer, 6);
                    }
                    composer.p(false);
                    D0.e_2 end = D0.b_2.X;
                    // This end-aligned text button calls onSelect directly, not through the cached
                    // purchase callback.
                    o0.f0_2.g(this.onSelect, new HorizontalAlignElement(end), false, null, null, null, null, null, null, ButtonLambdas.notNowLambda, composer, 805306368, 508);
                    composer.p(true);
                }
                return d3.s_2.a;
            }
            default: {
                // One segmented button per send mode; "max" is locked without Pro
                app.sheet.D1_2 rowScope = (app.sheet.D1_2) scopeArg;
                r0.o_2 composer = (r0.o_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                s3.j_2.f("$this$SingleChoiceSegmentedButtonRow", rowScope);
                // When the caller left the scope bits (mask 6) unset, the scope itself is
                // compared: 4 means it changed, 2 means it did not.
                int dirty = changedFlags | ((changedFlags & 6) == 0 ? composer.f(rowScope) ? 4 : 2 : changedFlags);
                // Skipping needs exactly 18 under mask 19: the unchanged scope bit 2 and bit 16
                // set, with the low bit clear.
                if ((dirty & 19) == 18 && composer.D()) {
                    composer.R();
                } else {
                    int index = 0;
                    for (Object element : AppScreens.sendModes) {
                        int nextIndex = index + 1;
                        // The index can go negative only after int overflow, which aborts the loop
                        // with an exception.
                        if (index < 0) {
                            e3.m_2.X();
                            throw null;
                        }
                        d3.m_2 mode = (d3.m_2) element;
                        String key = (String) mode.L;
                        String label = (String) mode.M;
                        // Only the "max" key can be locked, and only while showPrice is false;
                        // every other mode stays selectable.
                        boolean locked = s3.j_2.a(key, "max") && !this.showPrice;
                        boolean isSelected = s3.j_2.a((String) this.selection, key);
                        composer.W(-1363639144);
                        boolean lockedChanged = composer.g(locked);
                        boolean actionChanged = lockedChanged | composer.f(this.onSelect);
                        r3.c_2 onChange = (r3.c_2) this.context;
                        // The click callback is rebuilt whenever locked, onSelect, the change
                        // callback or the key changes, so a stale lock state is never captured.
                        boolean anyChanged = actionChanged | composer.f(onChange) | composer.f(key);
                        Object toggle = composer.M();
                        if (anyChanged || toggle == empty) {
                            toggle = new ToggleAction(1, this.onSelect, onChange, key, locked);
                            composer.g0(toggle);
                        }
                        r3.a_2 onClick = (r3.a_2) toggle;
                        composer.p(false);
                        // Position and total count pick each button's segment shape; dirty & 14
                        // passes on only the scope's change bits.
                        o0.q1_2.a(rowScope, isSelected, onClick, o0.l1_2.a.c(index, AppScreens.sendModes.size(), composer), null, false, AppScreens.segmentedButtonColors(composer), null, null, null, z0.f_2.b(-546977148, new LabeledTextContent(label, locked), composer), composer, dirty & 14, 6);
                        index = nextIndex;
                    }
                }
                return d3.s_2.a;
            }
        }
    }
}
