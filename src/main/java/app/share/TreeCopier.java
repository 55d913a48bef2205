/*
 * Starts like the other coroutine bodies in this package: a builds a new instance per start, and
 * invoke runs invokeSuspend at once with Unit. The work is one synchronous call with no
 * suspension. The payload file is resolved from the item's itemId, then the context, that file,
 * the tree and the title are handed to DocumentTreeWriter.copyTree.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import app.features.HistoryItem;
import app.history.HistoryKt;
import app.storage.DocumentTreeWriter;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine body that copies an item's stored bytes into the chosen tree under the item's title.
 * It returns what DocumentTreeWriter.copyTree returns.
 */
public final class TreeCopier extends SuspendLambdaBase implements Function2 {

    public final Context context;
    /**
     * Supplies the itemId that locates the payload file and the title passed on as the name.
     */
    public final HistoryItem request;

    public final Uri tree;

    public TreeCopier(Context context, HistoryItem request, Uri tree, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.request = request;
        this.tree = tree;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new TreeCopier(this.context, this.request, this.tree, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((TreeCopier) a((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result; any exception from copyTree is not caught here and
        // reaches the caller.
        ResultKt.throwOnFailure(result);
        HistoryItem item = this.request;
        Context ctx = this.context;
        // The payload file is looked up again on each run rather than stored in the instance.
        return DocumentTreeWriter.copyTree(ctx, HistoryKt.payloadFile(ctx, item.itemId), this.tree, item.title);
    }
}
