package app.share;

import android.content.Context;
import android.net.Uri;
import A.g_2;
import app.util.SettingsStore;
import c.h_2;
import d3.s_2;
import r0.V_2;
import r3.c_2;
import s3.j_2;

/**
 * One callback for several picker and toggle results. kind 0 stores a picked document Uri, kind 1
 * switches an option, and any other kind handles a boolean result.
 */
public final class PickerResultHandler implements c_2 {
    public final int kind;
    public final Object target;
    public final SettingsStore viewModel;
    public final V_2 state;

    public PickerResultHandler(SettingsStore viewModel, Context context, V_2 state) {
        // This constructor always selects kind 1, so target must be the Context used when the
        // option is turned off.
        this.kind = 1;
        this.viewModel = viewModel;
        this.target = context;
        this.state = state;
    }

    public PickerResultHandler(Object target, SettingsStore viewModel, V_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object k(Object p1) {
        switch (this.kind) {
            case 0: {
                Uri it = (Uri) p1;
                if (it != null) {
                    ((Context) target).getContentResolver().takePersistableUriPermission(it, 3);
                    viewModel.setAutosaveTree(it);
                    state.setValue(it);
                }
                return s_2.a;
            }
            case 1: {
                boolean enabled = ((Boolean) p1).booleanValue();
                state.setValue(Boolean.valueOf(enabled));
                viewModel.setStatsConsent(Boolean.valueOf(enabled));
                if (!enabled) {
                    Context ctx = (Context) target;
                    j_2.f("ctx", ctx);
                    // Turning the option off also clears the stored usage counters.
                    g_2.f(ctx).edit().remove("usage_days").remove("usage_sent_day").apply();
                }
                return s_2.a;
            }
        }
        // Any kind other than 0 or 1 ends here. true relaunches through target, and false clears
        // both the stored Uri and the state.
        Object p = p1;
        if (((Boolean) p).booleanValue()) {
            ((h_2) target).N(null);
        } else {
            viewModel.setAutosaveTree(null);
            state.setValue(null);
        }
        return s_2.a;
    }
}
