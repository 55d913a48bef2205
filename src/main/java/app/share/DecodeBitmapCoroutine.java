/*
 * Runs a thumbnail load for one file as a suspend lambda. invoke creates a fresh instance bound to
 * the supplied continuation and runs its body at once. The body returns the result of
 * FileThumbnails.loadThumbnail for the file, or null when no file was given.
 */
package app.share;

import app.features.FileThumbnails;

import java.io.File;
import java.util.Set;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DecodeBitmapCoroutine extends SuspendLambdaBase implements Function2 {
    public final File file;

    public DecodeBitmapCoroutine(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        // Builds a new instance with the same file and the new continuation; the value argument is
        // not used.
        return new DecodeBitmapCoroutine(this.file, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((DecodeBitmapCoroutine) a((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        File file = this.file;
        // A null file skips decoding, so the coroutine completes with null instead of a thumbnail.
        if (file != null) {
            // The set is read into a local but not used further here.
            Set set = FileThumbnails.imageExtensions;
            return FileThumbnails.loadThumbnail(file, 720);
        }
        return null;
    }
}
