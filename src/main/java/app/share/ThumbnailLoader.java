package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import app.features.FileThumbnails;
import app.features.HistoryItem;
import app.history.HistoryKt;
import app.util.ContentUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Coroutine body that picks a preview bitmap: the first image or PDF among files, else the
 * thumbnail stored for the item. The result is null when neither gives a bitmap.
 */
public final class ThumbnailLoader extends j3.j_2 implements r3.e_2 {

    public final List files;
    public final Context context;
    public final HistoryItem item;

    public ThumbnailLoader(
            List files,
            Context context,
            HistoryItem item,
            h3.d_2 completion) {
        super(2, completion);
        this.files = files;
        this.context = context;
        this.item = item;
    }

    @Override
    public final h3.d_2 a(h3.d_2 completion, Object value) {
        return new ThumbnailLoader(this.files, this.context, this.item, completion);
    }

    @Override
    public final Object j(Object scopeArg, Object completion) {
        B3.w_2 scope = (B3.w_2) scopeArg;
        return ((ThumbnailLoader) a((h3.d_2) completion, scope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        Object result;
        i3.a_2 coroutineSuspended;
        coroutineSuspended = i3.a_2.COROUTINE_SUSPENDED;
        ContentUtils.throwIfFailed(obj);
        // First file that is an image or a PDF.
        Object found=null;
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            Set extensions = FileThumbnails.imageExtensions;
            String lowerCase = FileThumbnails.extensionOf(file.getName());
            // The loop stops at the first match. If that file's thumbnail fails to load, later
            // files are not tried and the stored thumbnail is used instead.
            if (extensions.contains(lowerCase) || A3.k_2.O(file.getName(), ".pdf", true)) {
                found = file;
                break;
            }
        }
        if (found != null) {
            Bitmap bitmap = FileThumbnails.loadThumbnail((File) found, 1280);
            result = bitmap != null ? new K0.g_2(bitmap) : null;
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        // Fall back to the thumbnail stored for the item.
        Bitmap itemBitmap = HistoryKt.loadThumbnail(this.context, this.item.itemId);
        return itemBitmap != null ? new K0.g_2(itemBitmap) : null;
    }
}
