/*
 * Handles a Uri passed to invoke. A non-null Uri gets a persistable permission, is saved as the
 * autosave tree in the view model's preferences, and is then passed, with the context, storage
 * item and import state, into a SaveDocumentCoroutine handed to B3.y_2.p on the held scope. A null
 * Uri changes nothing.
 */
package app.share;

import android.content.Context;
import android.net.Uri;
import app.features.HistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class UriPickCallback implements Function1 {
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState importState;
    public final SendViewModel viewModel;
    public final HistoryItem storage;

    public UriPickCallback(Context context, SendViewModel sendViewModel, CoroutineScope coroutineScope, HistoryItem historyItem, MutableState importState) {
        this.context = context;
        this.viewModel = sendViewModel;
        this.scope = coroutineScope;
        this.storage = historyItem;
        this.importState = importState;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        if (uri != null) {
            Context context = this.context;
            // 3 = read and write access
            context.getContentResolver().takePersistableUriPermission(uri, 3);
            this.viewModel.preferences.setAutosaveTree(uri);
            B3.y_2.p(this.scope, null, 0, new SaveDocumentCoroutine(context, this.storage, uri, this.importState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
