package app.share;

import android.content.Context;
import android.net.Uri;

import app.features.HistoryItem;
import app.history.HistoryKt;
import app.storage.DocumentTreeWriter;
import app.util.ContentUtils;

/**
 * Coroutine body that copies an item's stored bytes into the chosen tree under the item's title.
 * It returns what DocumentTreeWriter.copyTree returns.
 */
public final class TreeCopier extends j3.j_2 implements r3.e_2 {

    public final Context context;
    public final HistoryItem request;

    public final Uri tree;

    public TreeCopier(Context context, HistoryItem request, Uri tree, h3.d_2 completion) {
        super(2, completion);
        this.context = context;
        this.request = request;
        this.tree = tree;
    }

    @Override
    public final h3.d_2 a(h3.d_2 completion, Object value) {
        return new TreeCopier(this.context, this.request, this.tree, completion);
    }

    @Override
    public final Object j(Object scopeArg, Object completion) {
        B3.w_2 scope = (B3.w_2) scopeArg;
        return ((TreeCopier) a((h3.d_2) completion, scope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 coroutineSuspended;
        coroutineSuspended = i3.a_2.COROUTINE_SUSPENDED;
        ContentUtils.throwIfFailed(result);
        HistoryItem item = this.request;
        Context ctx = this.context;
        // Bytes are loaded by itemId when the coroutine runs, not when the copier is built.
        return DocumentTreeWriter.copyTree(ctx, HistoryKt.payloadFile(ctx, item.itemId), this.tree, item.title);
    }
}
