package app.share;

import android.content.Context;
import android.net.Uri;

import app.features.HistoryItem;

/**
 * One class serves two actions chosen by constructor; the untyped fields hold different types per
 * variant, and b() casts them back accordingly.
 */
public final class AutosaveLauncher implements r3.a_2 {
    public final int variant;
    public final Object inputOrContext;
    public final Object errorOrItem;
    public final G3.d_2 scope;
    public final r0.V_2 busyOrStatus;
    public final Object navOrPicker;
    public final AppViewModel viewModel;

    /**
     * Variant 0: navOrPicker holds the nav controller, and inputOrContext and errorOrItem hold
     * state objects.
     */
    public AutosaveLauncher(G3.d_2 scope, AppViewModel appViewModel, f2.F_2 navController, r0.V_2 busyOrStatus, r0.V_2 inputOrContext, r0.V_2 errorOrItem) {
        this.variant = 0;
        this.scope = scope;
        this.viewModel = appViewModel;
        this.navOrPicker = navController;
        this.busyOrStatus = busyOrStatus;
        this.inputOrContext = inputOrContext;
        this.errorOrItem = errorOrItem;
    }

    /**
     * Variant 1: navOrPicker holds the launcher, inputOrContext the Context and errorOrItem the
     * HistoryItem.
     */
    public AutosaveLauncher(AppViewModel appViewModel, c.h_2 launcher, G3.d_2 scope, Context context, HistoryItem historyItem, r0.V_2 busyOrStatus) {
        this.variant = 1;
        this.viewModel = appViewModel;
        this.navOrPicker = launcher;
        this.scope = scope;
        this.inputOrContext = context;
        this.errorOrItem = historyItem;
        this.busyOrStatus = busyOrStatus;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                r0.V_2 busy = this.busyOrStatus;
                r0.V_2 input = (r0.V_2) this.inputOrContext;
                r0.V_2 error = (r0.V_2) this.errorOrItem;
                AppViewModel appViewModel = this.viewModel;
                f2.F_2 nav = (f2.F_2) this.navOrPicker;
                ReviewFlow reviewFlow = new ReviewFlow(appViewModel, nav, busy, input, error, null);
                B3.y_2.p(this.scope, null, 0, reviewFlow, 3);
                return d3.s_2.a;
            default:
                // With no stored "autosave_tree" URI, the launcher is invoked with null instead of
                // saving.
                String string = this.viewModel.preferences.sharedPreferences.getString("autosave_tree", null);
                Uri data = string != null ? Uri.parse(string) : null;
                c.h_2 launcher = (c.h_2) this.navOrPicker;
                if (data == null) {
                    launcher.N(null);
                } else {
                    HistoryItem historyItem = (HistoryItem) this.errorOrItem;
                    r0.V_2 status = this.busyOrStatus;
                    Context context = (Context) this.inputOrContext;
                    // Only reached with a parsed tree URI, which SaveToTreeTask receives as its
                    // target.
                    B3.y_2.p(this.scope, null, 0, new SaveToTreeTask(launcher, context, historyItem, data, status, null), 3);
                }
                return d3.s_2.a;
        }
    }
}
