/*
 * Coroutine body that compresses one photo file for a send session, with the size and quality
 * settings taken from preferences. It returns whatever SendViewModel.compressPhoto gives, or null
 * when compression throws. Each run goes through a fresh copy made by a, which also stores the
 * coroutine scope it receives.
 */
package app.share;

import java.io.File;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Result;

public final class PhotoCompressor extends SuspendLambdaBase implements Function2 {
    public final File $file;
    /**
     * Set by a on each fresh copy before invokeSuspend runs on it.
     */
    public Object scope;
    public final SendViewModel $session;

    public PhotoCompressor(SendViewModel sendViewModel, File file, Continuation continuation) {
        super(2, continuation);
        this.$session = sendViewModel;
        this.$file = file;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        PhotoCompressor photoCompressor = new PhotoCompressor(this.$session, this.$file, completion);
        // The value received here is the CoroutineScope that invoke passes in.
        photoCompressor.scope = value;
        return photoCompressor;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        return ((PhotoCompressor) a((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons buitlinCoroutineGenerator = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SendViewModel session = this.$session;
        File file = this.$file;
        Object result;
        try {
            // photo_edge defaults to 1600 and photo_quality to 70. With neither key set, the call
            // is compressPhoto(session, file, 1600, 70).
            result = SendViewModel.compressPhoto(session, file,
                    session.preferences.sharedPreferences.getInt("photo_edge", 1600),
                    session.preferences.sharedPreferences.getInt("photo_quality", 70));
        } catch (Throwable e) {
            // Any Throwable, errors included, is caught and wrapped as a failure rather than
            // propagated to the caller.
            result = ResultKt.createFailure(e);
        }
        // A failed compression yields null
        return result instanceof Result.Failure ? null : result;
    }
}
