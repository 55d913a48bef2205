/*
 * Handles the results tied to the autosave folder tree and the stats option, with kind choosing
 * both the job and the type of target. Kind 0 receives a tree URI and reads target as a Context.
 * Kind 1 receives the stats switch value and also reads target as a Context. Any other kind
 * receives a boolean and reads target as a launcher. Each branch that acts changes the shared
 * MutableState together with the SettingsStore.
 */
package app.share;

import android.content.Context;
import android.net.Uri;
import app.util.SettingsStore;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import app.util.PrefsKt;

public final class PickerResultHandler implements Function1 {
    public final int kind;
    public final Object target;
    public final SettingsStore viewModel;
    public final MutableState state;

    /**
     * This constructor always builds kind 1, so target must be the Context whose prefs have the
     * counters cleared.
     */
    public PickerResultHandler(SettingsStore viewModel, Context context, MutableState state) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.target = context;
        this.state = state;
    }

    public PickerResultHandler(Object target, SettingsStore viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Uri it = (Uri) value;
                if (it != null) {
                    ((Context) target).getContentResolver().takePersistableUriPermission(it, 3);
                    viewModel.setAutosaveTree(it);
                    state.setValue(it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = ((Boolean) value).booleanValue();
                state.setValue(Boolean.valueOf(enabled));
                viewModel.setStatsConsent(Boolean.valueOf(enabled));
                if (!enabled) {
                    Context ctx = (Context) target;
                    BridgesKt.checkNotNullParameter("ctx", ctx);
                    // Turning the option off also clears the stored usage counters.
                    PrefsKt.getPrefs(ctx).edit().remove("usage_days").remove("usage_sent_day").apply();
                }
                return Unit.INSTANCE;
            }
        }
        Object p = value;
        // True launches the launcher with no input. False clears both the stored tree and the
        // state. A null value throws when it is unboxed.
        if (((Boolean) p).booleanValue()) {
            ((ManagedActivityResultLauncher) target).launch(null);
        } else {
            viewModel.setAutosaveTree(null);
            state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
