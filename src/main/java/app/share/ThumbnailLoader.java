/*
 * Runs as a coroutine body that produces a preview image for a history item. It walks the given
 * files in order and stops at the first one whose extension from FileThumbnails.extensionOf is in
 * imageExtensions, or whose name ends in .pdf in any case. It loads a thumbnail from that file
 * with an argument of 1280. If no file matches, or that load gives null, it falls back to the
 * thumbnail stored under the item's id. It returns null when both are missing.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import app.features.FileThumbnails;
import app.features.HistoryItem;
import app.history.HistoryKt;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;

public final class ThumbnailLoader extends SuspendLambdaBase implements Function2 {

    public final List files;
    public final Context context;
    public final HistoryItem item;

    public ThumbnailLoader(
            List files,
            Context context,
            HistoryItem item,
            Continuation completion) {
        super(2, completion);
        this.files = files;
        this.context = context;
        this.item = item;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        // Creates a fresh instance with the same files, context and item for each start; the value
        // argument is ignored.
        return new ThumbnailLoader(this.files, this.context, this.item, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((ThumbnailLoader) a((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result; nothing below suspends, so the image is returned
        // directly.
        ResultKt.throwOnFailure(obj);
        // First file that is an image or a PDF.
        Object found=null;
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            Set extensions = FileThumbnails.imageExtensions;
            String lowerCase = FileThumbnails.extensionOf(file.getName());
            // PDFs match on the name suffix regardless of case, for example "Scan.PDF", while
            // images must pass the extension set.
            if (extensions.contains(lowerCase) || StringsKt.endsWith(file.getName(), ".pdf", true)) {
                found = file;
                break;
            }
        }
        if (found != null) {
            Bitmap bitmap = FileThumbnails.loadThumbnail((File) found, 1280);
            // A null bitmap leaves result null, which jumps to the item fallback instead of trying
            // later files in the list.
            result = bitmap != null ? new AndroidImageBitmap(bitmap) : null;
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        // Fall back to the thumbnail stored for the item.
        Bitmap itemBitmap = HistoryKt.loadThumbnail(this.context, this.item.itemId);
        // Wraps the platform Bitmap for Compose, or returns null when HistoryKt.loadThumbnail
        // returns null.
        return itemBitmap != null ? new AndroidImageBitmap(itemBitmap) : null;
    }
}
