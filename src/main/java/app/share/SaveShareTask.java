/*
 * Writes one shared item into the history store as a coroutine body, in three independent steps:
 * copy the payload file, write the text, then save the thumbnail. Each step runs only when its
 * input is present and catches its own errors, so a failure in one step does not stop the next.
 * invoke clones the task through create, which also records the scope in L$0, and then runs
 * invokeSuspend without suspending.
 */
package app.share;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import app.dornerix.ui.ScreenHelpers;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.history.HistoryKt;
import kotlin.ResultKt;
import com.dornerix.link.BridgesKt;

/**
 * Stores the share's file, text and thumbnail under its id. Failures copying the file or writing the
 * text are ignored; the result reports the thumbnail write (JPEG, quality 85), or is null when there is
 * no thumbnail.
 */
public final class SaveShareTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<? extends Boolean>>, Object> {
    public final Application $appCtx;
    public final SendReady $export;
    public final File $file;
    public final String $id;
    /**
     * Holds the value passed to create, which is the coroutine scope when the task is started
     * through invoke.
     */
    public Object L$0;

    public SaveShareTask(File file, SendReady export, Application appCtx, String id, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.$export = export;
        this.$appCtx = appCtx;
        this.$id = id;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        File file = this.$file;
        SendReady exportState = this.$export;
        Application application = this.$appCtx;
        String id = this.$id;
        SaveShareTask saveShareTask = new SaveShareTask(file, exportState, application, id, continuation);
        saveShareTask.L$0 = value;
        return saveShareTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result<? extends Boolean>> continuation) {
        return ((SaveShareTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Application application = this.$appCtx;
        String id = this.$id;
        File file = this.$file;
        // A null file means there is no payload to copy, so this step is skipped while the text
        // and thumbnail steps still run.
        if (file != null) {
            try {
                // The destination comes from the history helpers keyed by the id passed in.
                BridgesKt.copyFile(file, HistoryKt.payloadFile(application, id));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        SendReady exportState = this.$export;
        String text = exportState.text;
        if (text != null) {
            try {
                HistoryKt.writeText(application, id, text);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        Bitmap bitmap = exportState.thumb;
        Result thumbResult = null;
        if (bitmap != null) {
            Object outcome;
            try {
                // The item directory is created first because a FileOutputStream cannot open a
                // file in a missing folder; mkdirs returns false when the folder already exists,
                // and that value is not checked.
                HistoryKt.itemDir(application, id).mkdirs();
                FileOutputStream fileOutputStream = new FileOutputStream(HistoryKt.thumbFile(application, id));
                boolean compress;
                try {
                    // compress returns false when the bitmap could not be written, and that false
                    // is kept as the outcome, not turned into a failure.
                    compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                } catch (Throwable th) {
                    // If compressing throws, the stream is closed through closeWithSuppressed with
                    // that error, and the error is rethrown to the outer catch.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        ScreenHelpers.closeWithSuppressed(fileOutputStream, th);
                        throw th2;
                    }
                }
                // On success the stream is closed with no pending error before the Boolean is
                // recorded.
                ScreenHelpers.closeWithSuppressed(fileOutputStream, null);
                outcome = Boolean.valueOf(compress);
            } catch (Throwable th3) {
                // Any throw from mkdirs through closing becomes a failure value here, so the
                // thumbnail step reports errors inside the returned Result and does not escape.
                outcome = ResultKt.createFailure(th3);
            }
            // Both the Boolean and the failure go through the same boxing into the Result the
            // caller receives.
            thumbResult = (Result) com.dornerix.link.BridgesKt.boxResult(outcome);
        }
        return thumbResult;
    }
}
