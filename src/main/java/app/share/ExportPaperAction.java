/*
 * A no-argument click handler. When isEnabled is false, it only sets promptState to true.
 * Otherwise it launches ExportPaperCoroutine in the given scope and passes that coroutine the view
 * model, the SendReady value, the context and the loading, error, progress and result states.
 */
package app.share;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ExportPaperAction implements Function0 {

    public final MutableState promptState;

    public final MutableState errorState;

    public final SendViewModel sendViewModel;

    public final MutableState resultState;

    public final MutableState progressState;

    public final Context context;

    public final MutableState loadingState;

    public final boolean isEnabled;

    /**
     * The launched coroutine belongs to this scope, so it ends when the scope is cancelled.
     */
    public final CoroutineScope scope;

    public final SendReady sendReady;

    public ExportPaperAction(boolean isEnabled, CoroutineScope scope, MutableState promptState, SendViewModel sendViewModel, SendReady sendReady, Context context, MutableState loadingState, MutableState errorState, MutableState progressState, MutableState resultState) {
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
    public final Object invoke() {
        boolean z = this.isEnabled;
        Unit unit = Unit.INSTANCE;
        if (!z) {
            // No coroutine starts on this path, and the other states stay untouched.
            this.promptState.setValue(Boolean.TRUE);
        } else {
            // The states are handed over as they are, so the coroutine's writes reach whatever
            // composables read them.
            B3.y_2.p(this.scope, null, 0, new ExportPaperCoroutine(this.sendViewModel, this.sendReady, this.context, this.loadingState, this.errorState, this.progressState, this.resultState, null), 3);
        }
        // Unit is returned on both paths.
        return unit;
    }
}
