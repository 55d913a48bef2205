/*
 * A zero-argument callback that runs one of two actions, chosen by which constructor built it.
 * Variant 0 builds a ReviewFlow from the view model, the nav controller and three state objects,
 * then hands it with the stored scope to B3.y_2.p. Variant 1 reads a saved tree URI from the view
 * model's preferences under "autosave_tree". If none is stored, it launches the picker launcher
 * with a null input. Otherwise it hands a SaveToTreeTask to B3.y_2.p. Both branches return
 * Unit.INSTANCE, and no field changes after construction.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import app.features.HistoryItem;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

/**
 * One class serves two actions chosen by constructor; the untyped fields hold different types per
 * variant, and invoke() casts them back accordingly.
 */
public final class AutosaveLauncher implements Function0 {
    /**
     * Set to 0 or 1 by the two constructors and read only by invoke(); any value other than 0
     * takes the autosave branch.
     */
    public final int variant;
    public final Object inputOrContext;
    public final Object errorOrItem;
    public final CoroutineScope scope;
    public final MutableState busyOrStatus;
    public final Object navOrPicker;
    public final AppViewModel viewModel;

    /**
     * Variant 0: navOrPicker holds the nav controller, and inputOrContext and errorOrItem hold
     * state objects.
     */
    public AutosaveLauncher(CoroutineScope scope, AppViewModel appViewModel, NavHostController navController, MutableState busyOrStatus, MutableState inputOrContext, MutableState errorOrItem) {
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
    public AutosaveLauncher(AppViewModel appViewModel, ManagedActivityResultLauncher launcher, CoroutineScope scope, Context context, HistoryItem historyItem, MutableState busyOrStatus) {
        this.variant = 1;
        this.viewModel = appViewModel;
        this.navOrPicker = launcher;
        this.scope = scope;
        this.inputOrContext = context;
        this.errorOrItem = historyItem;
        this.busyOrStatus = busyOrStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState busy = this.busyOrStatus;
                MutableState input = (MutableState) this.inputOrContext;
                MutableState error = (MutableState) this.errorOrItem;
                AppViewModel appViewModel = this.viewModel;
                NavHostController nav = (NavHostController) this.navOrPicker;
                // The casts above match the types the variant-0 constructor stored, so they cannot
                // fail for an object it built; the trailing null is passed to ReviewFlow as it
                // stands.
                ReviewFlow reviewFlow = new ReviewFlow(appViewModel, nav, busy, input, error, null);
                B3.y_2.p(this.scope, null, 0, reviewFlow, 3);
                return Unit.INSTANCE;
            default:
                // A missing key yields null, and Uri.parse is skipped for null. For example, with
                // no tree saved, data stays null and the picker path is taken.
                String string = this.viewModel.preferences.sharedPreferences.getString("autosave_tree", null);
                Uri data = string != null ? Uri.parse(string) : null;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.navOrPicker;
                if (data == null) {
                    // With no stored tree, this call ends after launching the picker, and no save
                    // task is created.
                    launcher.launch(null);
                } else {
                    HistoryItem historyItem = (HistoryItem) this.errorOrItem;
                    MutableState status = this.busyOrStatus;
                    Context context = (Context) this.inputOrContext;
                    // Only reached with a parsed tree URI, which SaveToTreeTask receives as its
                    // target.
                    B3.y_2.p(this.scope, null, 0, new SaveToTreeTask(launcher, context, historyItem, data, status, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
