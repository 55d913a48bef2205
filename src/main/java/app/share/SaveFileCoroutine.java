package app.share;

import android.content.Context;
import android.net.Uri;

import app.features.HistoryItem;

/**
 * Keeps context, item and uri so that a() can rebuild an identical instance for each start.
 */
public final class SaveFileCoroutine extends j3.j_2 implements r3.e_2 {
    public final Context context;
    public final HistoryItem item;
    public final Uri uri;

    public SaveFileCoroutine(Context context, HistoryItem historyItem, Uri uri, h3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.item = historyItem;
        this.uri = uri;
    }

    @Override
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new SaveFileCoroutine(this.context, this.item, this.uri, continuation);
    }

    @Override // r3.e_2
    public final Object j(Object scope, Object continuation) {
        B3.w_2 coroutineScope = (B3.w_2) scope;
        return ((SaveFileCoroutine) a((h3.d_2) continuation, coroutineScope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 suspended = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        // Finishes in one step with no suspension. The directory comes from the item's id, and the
        // item's title is passed along with the uri.
        return B.k_2.D(this.context, u3.a_2.p(this.context, this.item.itemId), this.uri, this.item.title);
    }
}
