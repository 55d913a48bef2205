/*
 * Writes a history item's stored payload to a chosen destination Uri as a suspend lambda. The body
 * finds the payload file from the item's id and hands it, the Uri and the item's title to
 * TransferFlowKt.writeFileTo. That call's result becomes the coroutine's result. invoke makes a
 * fresh instance bound to the given continuation and runs it at once.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import app.features.HistoryItem;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.history.HistoryKt;

public final class SaveFileCoroutine extends SuspendLambdaBase implements Function2 {
    public final Context context;
    public final HistoryItem item;
    public final Uri uri;

    public SaveFileCoroutine(Context context, HistoryItem historyItem, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.item = historyItem;
        this.uri = uri;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        // A new instance carries the same context, item and Uri for each run; the value argument
        // is not used.
        return new SaveFileCoroutine(this.context, this.item, this.uri, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SaveFileCoroutine) a((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any file work starts.
        ResultKt.throwOnFailure(result);
        // The payload file is looked up by the item's id, and the title is passed along to
        // writeFileTo.
        return TransferFlowKt.writeFileTo(this.context, HistoryKt.payloadFile(this.context, this.item.itemId), this.uri, this.item.title);
    }
}
