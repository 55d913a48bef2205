package app.share;

import android.content.Context;

public final class ExportPaperAction implements r3.a_2 {

    public final r0.V_2 promptState;

    public final r0.V_2 errorState;

    public final SendViewModel sendViewModel;

    public final r0.V_2 resultState;

    public final r0.V_2 progressState;

    public final Context context;

    public final r0.V_2 loadingState;

    public final boolean isEnabled;

    public final B3.w_2 scope;

    public final SendReady sendReady;

    public ExportPaperAction(boolean isEnabled, B3.w_2 scope, r0.V_2 promptState, SendViewModel sendViewModel, SendReady sendReady, Context context, r0.V_2 loadingState, r0.V_2 errorState, r0.V_2 progressState, r0.V_2 resultState) {
        this.isEnabled = isEnabled;
        this.scope = scope;
        this.promptState = promptState;
        this.sendViewModel = sendViewModel;
        this.sendReady = sendReady;
        this.context = context;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.resultState = resultState;
    }

    @Override
    public final Object b() {
        boolean z = this.isEnabled;
        d3.s_2 unit = d3.s_2.a;
        if (!z) {
            this.promptState.setValue(Boolean.TRUE);
        } else {
            B3.y_2.p(this.scope, null, 0, new ExportPaperCoroutine(this.sendViewModel, this.sendReady, this.context, this.loadingState, this.errorState, this.progressState, this.resultState, null), 3);
        }
        return unit;
    }
}
