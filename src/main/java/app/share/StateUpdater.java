package app.share;

import java.util.List;

/**
 * Variant 0 replaces viewModel.devices with the incoming list; any other variant treats the value
 * as a String and writes it into licenseState.
 */
public final class StateUpdater implements r3.c_2 {
    public final int variant;
    public final AppViewModel viewModel;

    public StateUpdater(AppViewModel appViewModel, int variant) {
        this.variant = variant;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object k(Object value) {
        switch (this.variant) {
            case 0:
                List list = (List) value;
                s3.j_2.f("it", list);
                E3.O_2 devices = this.viewModel.devices;
                devices.j(null, list);
                return d3.s_2.a;
            default:
                String str = (String) value;
                s3.j_2.f("it", str);
                AppViewModel appViewModel = this.viewModel;
                appViewModel.getClass();
                E3.O_2 importState2 = appViewModel.licenseState;
                // Builds the next license state from the current one via copyWith, so fields not
                // passed here keep their current values.
                importState2.j(null, ProPanelState.copyWith((ProPanelState) importState2.getValue(), str, null, 26));
                return d3.s_2.a;
        }
    }
}
