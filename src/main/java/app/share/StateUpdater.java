/*
 * A one-argument callback that writes an incoming value into one of two view-model state flows,
 * chosen by variant.
 */
package app.share;

import java.util.List;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Variant 0 replaces viewModel.devices with the incoming list; any other variant treats the value
 * as a String and writes it into licenseState.
 */
public final class StateUpdater implements Function1 {
    public final int variant;
    public final AppViewModel viewModel;

    public StateUpdater(AppViewModel appViewModel, int variant) {
        this.variant = variant;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // The list is handed to updateState as received; this class makes no copy.
                List list = (List) value;
                BridgesKt.checkNotNullParameter("it", list);
                MutableStateFlow devices = this.viewModel.devices;
                BridgesKt.updateState(devices, null, list);
                return Unit.INSTANCE;
            default:
                // A value that is not a String fails this cast with ClassCastException.
                String str = (String) value;
                BridgesKt.checkNotNullParameter("it", str);
                AppViewModel appViewModel = this.viewModel;
                // getClass() is called only for its effect of throwing NullPointerException when
                // viewModel is null; its result is discarded.
                appViewModel.getClass();
                MutableStateFlow importState2 = appViewModel.licenseState;
                // copyWith receives the current panel state, the new string, null and 26 as they
                // stand, and its result replaces licenseState's value.
                BridgesKt.updateState(importState2, null, ProPanelState.copyWith((ProPanelState) importState2.getValue(), str, null, 26));
                return Unit.INSTANCE;
        }
    }
}
