/*
 * Hands a byte array to the Android print framework as a single-page PDF document named after
 * fileName. onLayout reports the document info, and onWrite copies the bytes to the destination
 * descriptor. onFinish schedules a TaskDispatcher built from the shared listener reference and
 * onDone.
 */
package app.features;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;

import app.dornerix.ui.ScreenHelpers;
import app.share.BillingRefreshAction;
import app.tasks.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.dornerix.link.BridgesKt;

final public class PdfPrintAdapter extends PrintDocumentAdapter
{
    final public String fileName;
    final public Ref.ObjectRef listener;
    final public byte[] data;
    final public BillingRefreshAction onDone;
   
    public PdfPrintAdapter( String fileName, byte[] data, Ref.ObjectRef listener, BillingRefreshAction onDone) {
        super();
        this.fileName = fileName;
        this.data = data;
        this.listener = listener;
       this.onDone = onDone;
    }
    
    @Override
    public void onFinish() {
        // Posting to the main looper runs the dispatcher on the UI thread, 800 ms after printing
        // ends.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(listener, 13, onDone), 800L);
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle extras) {
        BridgesKt.checkNotNullParameter("new", newAttributes);
        BridgesKt.checkNotNullParameter("cb", layoutResultCallback);
        // A cancelled layout must report onLayoutCancelled and return without calling
        // onLayoutFinished.
        if (signal != null && signal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT. The page count is fixed at 1
        // whatever the bytes contain.
        PrintDocumentInfo info = (new PrintDocumentInfo.Builder(BridgesKt.appendBoth(new StringBuilder(), this.fileName, ".pdf"))).setContentType(0).setPageCount(1).build();
        BridgesKt.checkNotNullExpressionValue("build(...)", info);
        // The flag tells the framework the layout changed. It is true whenever the old and new
        // attributes differ, including a null oldAttributes on the first layout.
        layoutResultCallback.onLayoutFinished(info, (Intrinsics.areEqual(oldAttributes , newAttributes) ^ true));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor dest, CancellationSignal signal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        BridgesKt.checkNotNullParameter("pages", pages);
        BridgesKt.checkNotNullParameter("dest", dest);
        BridgesKt.checkNotNullParameter("cb", writeResultCallback);
        // The whole array is written whatever page ranges were requested, and ALL_PAGES is
        // reported back.
        try {
            FileOutputStream out = new FileOutputStream(dest.getFileDescriptor());
            try {
                out.write(this.data);
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    ScreenHelpers.closeWithSuppressed(out, error);
                    throw rethrown;
                }
            }
            ScreenHelpers.closeWithSuppressed(out, (Throwable)null);
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Throwable failure) {
            // Any failure, including one from closing, ends in onWriteFailed with the exception's
            // message, which may be null.
            writeResultCallback.onWriteFailed(failure.getMessage());
        }
    }
 
}
