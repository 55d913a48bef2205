package app.share;

import android.content.Context;

import app.features.HistoryItem;

import java.io.File;
import java.util.List;

/**
 * Three composable bodies chosen by kind: 0 is a text button, 1 is the file list, and any other
 * value is an icon button shown only for a non-null history item.
 */
public final class RecentBodies implements r3.e_2 {
    public final int kind;
    public final Object state;
    public final Object context;
    public final Object items;

    /**
     * Field roles follow kind, not the parameter names. For kind 1, state is a HistoryItem,
     * context a Context and items a List of File. For kinds above 1, context is the nullable
     * HistoryItem.
     */
    public RecentBodies(Object context, Object state, Object items, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.items = items;
    }

    /**
     * Always builds kind 0, keeping the view model, the Context and the state holder for the
     * button's action.
     */
    public RecentBodies(SendViewModel state, Context context, r0.V_2 items) {
        this.kind = 0;
        this.state = state;
        this.context = context;
        this.items = items;
    }

    @Override // r3.e_2
    public final Object j(Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                r0.o_2 composer = (r0.o_2) composerArg;
                // Skips when the low two flag bits read 2 and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    composer.W(167088159);
                    SendViewModel viewModel = (SendViewModel) this.state;
                    boolean viewModelChanged = composer.h(viewModel);
                    Context context = (Context) this.context;
                    boolean changed = viewModelChanged | composer.h(context);
                    Object action = composer.M();
                    // The action is cached and rebuilt only when the view model or the Context
                    // changes, or when the slot is still empty.
                    if (changed || action == r0.l_2.a) {
                        action = new ActionTask(viewModel, context, (r0.V_2) this.items, 3);
                        composer.g0(action);
                    }
                    r3.a_2 onClick = (r3.a_2) action;
                    composer.p(false);
                    o0.f0_2.g(onClick, null, false, null, null, null, null, null, null, ShareStyles.noThanksLambda, composer, 805306368, 510);
                }
                return d3.s_2.a;
            }
            case 1: {
                // Lists up to 60 files with their relative path and size
                r0.o_2 composer = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    HistoryItem historyItem = (HistoryItem) this.state;
                    Context context = (Context) this.context;
                    // baseDir is computed once per pass and paired with each file below to form
                    // the displayed path.
                    File baseDir = u3.a_2.p(context, historyItem.itemId);
                    composer.W(1650429380);
                    List<File> list = (List) this.items;
                    // At most 60 rows are emitted; anything beyond that is counted after the loop.
                    for (File file : (List<File>) e3.l_2.y0(list, 60)) {
                        D0.l_2 modifier = D0.l_2.a;
                        composer.W(-245651028);
                        // Each row caches its own open callback, keyed on Context and file, inside
                        // a per-file group so rows do not share slots.
                        boolean changed = composer.h(context) | composer.h(file);
                        Object openFile = composer.M();
                        if (changed || openFile == r0.l_2.a) {
                            openFile = new BackgroundTaskAction(context, 10, file);
                            composer.g0(openFile);
                        }
                        r3.a_2 onClick = (r3.a_2) openFile;
                        composer.p(false);
                        D0.o_2 modPad2 = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a, false, null, onClick, 7), 0.0f, 6, 1);
                        Z.P_2 box11 = Z.O_2.a(Z.j_2.a, D0.b_2.V, composer, 48);
                        int keyHash = composer.P;
                        r0.f0_2 locals = composer.m();
                        D0.o_2 cd11 = D0.a_2.d(modPad2, composer);
                        b1.k_2.g.getClass();
                        b1.i_2 nodeFactory = b1.j_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        r0.d_2.T(box11, composer, b1.j_2.f);
                        r0.d_2.T(locals, composer, b1.j_2.e);
                        b1.h_2 pl = b1.j_2.g;
                        if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(keyHash))) {
                            A.f_2.q(keyHash, composer, keyHash, pl);
                        }
                        b1.h_2 set = b1.j_2.d;
                        r0.d_2.T(cd11, composer, set);
                        Z.S_2 rowScope = Z.S_2.a;
                        s3.j_2.f("<this>", file);
                        String path = new File(o3.k_2.h0(file, baseDir)).getPath();
                        s3.j_2.e("getPath(...)", path);
                        app.sheet.P1_2.b(path, rowScope.b(modifier, true), AppScreens.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120824);
                        app.sheet.P1_2.b(e3.m_2.t(file.length()), null, AppScreens.secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        composer.p(true);
                    }
                    // Closes the group opened before the loop.
                    composer.p(false);
                    // For 75 files this shows 60 rows, then one line built from the remaining
                    // count, 15.
                    if (list.size() > 60) {
                        app.sheet.P1_2.b(q.r_2.b(list.size() - 60, "and ", " more"), null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    }
                }
                return d3.s_2.a;
            }
            default: {
                r0.o_2 composer = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    HistoryItem historyItem = (HistoryItem) this.context;
                    // With no history item nothing is emitted, so the icon button does not appear.
                    if (historyItem != null) {
                        composer.W(1414673609);
                        SendViewModel viewModel = (SendViewModel) this.state;
                        // The action is rebuilt when the view model, the item or the state holder
                        // changes.
                        boolean changed = composer.h(viewModel) | composer.f(historyItem);
                        f2.F_2 stateHolder = (f2.F_2) this.items;
                        boolean anyChanged = changed | composer.h(stateHolder);
                        Object action = composer.M();
                        if (anyChanged || action == r0.l_2.a) {
                            action = new SendAgainAction(viewModel, historyItem, stateHolder, 4);
                            composer.g0(action);
                        }
                        r3.a_2 onClick = (r3.a_2) action;
                        composer.p(false);
                        o0.f0_2.d(onClick, null, false, null, null, ShareStyles.sendAgainIconLambda, composer, 196608, 30);
                    }
                }
                return d3.s_2.a;
            }
        }
    }
}
