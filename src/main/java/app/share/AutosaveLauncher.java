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
    public final Object pendingState;
    public final Object resultsState;
    public final G3.d_2 scope;
    public final r0.V_2 timelineState;
    public final Object tracker;
    public final AppViewModel viewModel;

    /**
     * Variant 0: tracker holds the nav controller, and pendingState and resultsState hold state
     * objects.
     */
    public AutosaveLauncher(G3.d_2 scope, AppViewModel appViewModel, f2.F_2 navController, r0.V_2 timelineState, r0.V_2 pendingState, r0.V_2 resultsState) {
        this.variant = 0;
        this.scope = scope;
        this.viewModel = appViewModel;
        this.tracker = navController;
        this.timelineState = timelineState;
        this.pendingState = pendingState;
        this.resultsState = resultsState;
    }

    /**
     * Variant 1: tracker holds the launcher, pendingState the Context and resultsState the
     * HistoryItem.
     */
    public AutosaveLauncher(AppViewModel appViewModel, c.h_2 launcher, G3.d_2 scope, Context context, HistoryItem historyItem, r0.V_2 timelineState) {
        this.variant = 1;
        this.viewModel = appViewModel;
        this.tracker = launcher;
        this.scope = scope;
        this.pendingState = context;
        this.resultsState = historyItem;
        this.timelineState = timelineState;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                r0.V_2 importState = this.timelineState;
                r0.V_2 importState2 = (r0.V_2) this.pendingState;
                r0.V_2 importState3 = (r0.V_2) this.resultsState;
                AppViewModel appViewModel = this.viewModel;
                f2.F_2 actionTracker = (f2.F_2) this.tracker;
                ReviewFlow reviewFlow = new ReviewFlow(appViewModel, actionTracker, importState, importState2, importState3, null);
                B3.y_2.p(this.scope, null, 0, reviewFlow, 3);
                return d3.s_2.a;
            default:
                // With no stored "autosave_tree" URI, the launcher is invoked with null instead of
                // saving.
                String string = this.viewModel.preferences.sharedPreferences.getString("autosave_tree", null);
                Uri data = string != null ? Uri.parse(string) : null;
                c.h_2 launcher = (c.h_2) this.tracker;
                if (data == null) {
                    launcher.N(null);
                } else {
                    HistoryItem historyItem = (HistoryItem) this.resultsState;
                    r0.V_2 importState4 = this.timelineState;
                    Context context = (Context) this.pendingState;
                    // Only reached with a parsed tree URI, which SaveImageTask receives as its
                    // target.
                    B3.y_2.p(this.scope, null, 0, new SaveImageTask(launcher, context, historyItem, data, importState4, null), 3);
                }
                return d3.s_2.a;
        }
    }
}
