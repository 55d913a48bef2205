/*
 * Coroutine body that looks up a preview file for a pack entry. invoke builds a fresh copy bound
 * to the caller's continuation and runs invokeSuspend on it at once. That returns whatever
 * FileThumbnails.findPreviewFile gives for the entry's folder, or null when the entry has no
 * folder.
 */
package app.share;

import java.io.File;

import app.features.FileThumbnails;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CacheFileResolver extends SuspendLambdaBase implements Function2 {
    public final PackEntry $holder;

    public CacheFileResolver(PackEntry holder, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        // Only the holder is carried over. The completion becomes the continuation the new copy
        // reports to.
        return new CacheFileResolver(this.$holder, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        return ((CacheFileResolver) a((Continuation) completion,
                coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons buitlinCoroutineGenerator = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any lookup is attempted.
        ResultKt.throwOnFailure(result);
        File cacheDir = this.$holder.folder;
        return cacheDir != null ? FileThumbnails.findPreviewFile(cacheDir) : null;
    }
}
