/*
 * Holds the zero-argument actions of the send screen, each run on a SendViewModel and one
 * MutableState and chosen by class id. They keep the original pending photo, apply a license key,
 * or clear the stored unlock data. They can also toggle and save the details setting, grant stats
 * consent, or clear history. The state's type depends on the id: id 1 reads a ProPanelState, ids 0
 * and 3 read a Boolean, and ids 2, 4 and above write false.
 */
package app.share;

import android.content.SharedPreferences;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.dornerix.link.BridgesKt;
import androidx.compose.runtime.MutableState;

public final class ToggleActionLambda implements Function0 {
    /**
     * Ids 0 to 4 have their own branches; every other value runs the clear-history branch.
     */
    public final int $r8$classId;
    public final SendViewModel $viewModel;
    public final MutableState $licenseIn;

    public ToggleActionLambda(SendViewModel viewModel, MutableState importState, int i) {
        this.$r8$classId = i;
        this.$viewModel = viewModel;
        this.$licenseIn = importState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.$licenseIn;
        SendViewModel viewModel = this.$viewModel;
        switch (this.$r8$classId) {
            case 0: {
                // The flag is read before pendingPhoto changes. The copy built with true is set
                // whenever a photo exists, but setLargePhotos("original") runs only when the flag is true.
                boolean keepOriginal = (Boolean) state.getValue();
                MutableStateFlow pendingPhoto = viewModel.pendingPhoto;
                SendReady photo = (SendReady) pendingPhoto.getValue();
                pendingPhoto.setValue(photo != null ? SendReady.copy(photo, null, true) : null);
                if (keepOriginal) {
                    viewModel.prefs.setLargePhotos("original");
                }
                return unit;
            }
            case 1:
                // The key is read from the panel state at click time, so it includes any edit made
                // since the last composition.
                viewModel.applyLicenseKey(((ProPanelState) state.getValue()).licenseKey);
                return unit;
            case 2: {
                app.util.SettingsStore prefs = viewModel.prefs;
                BridgesKt.checkNotNullParameter("prefs", prefs);
                SharedPreferences preferences = prefs.sharedPreferences;
                // Each key is written with its own editor and apply; putString with null removes
                // the key, while the two counts are reset to 0 instead of being removed.
                preferences.edit().putString("unlock_code", null).apply();
                preferences.edit().putString("unlock_added", null).apply();
                preferences.edit().putInt("license_used", 0).apply();
                preferences.edit().putInt("license_seats", 0).apply();
                viewModel.unlockCode.setValue(null);
                // The view model's unlock code is cleared before the panel is reset to this new,
                // empty ProPanelState.
                ProPanelState cleared = new ProPanelState(null, false, null, null, null, 31);
                MutableStateFlow proPanel = viewModel.proPanel;
                proPanel.getClass();
                BridgesKt.updateState(proPanel, null, cleared);
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                // The flag is flipped before it is read back, so the saved value is always the new
                // one; for example, false becomes true and true is written to "show_details".
                state.setValue(!(Boolean) state.getValue());
                app.util.SettingsStore prefs = viewModel.prefs;
                boolean showDetails = (Boolean) state.getValue();
                prefs.sharedPreferences.edit().putBoolean("show_details", showDetails).apply();
                return unit;
            }
            case 4: {
                viewModel.prefs.setStatsConsent(Boolean.TRUE);
                List sendModes = AppScreens.sendModes;
                // After consent is stored, the state is set to false; the default branch does the
                // same after clearing history.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                viewModel.clearHistory();
                List sendModes = AppScreens.sendModes;
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
