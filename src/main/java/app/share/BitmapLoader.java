/*
 * Runs as a two-argument suspend lambda whose result is an AndroidImageBitmap built from the
 * sampled decode of path, or null when the decode gives no bitmap. invoke makes a fresh copy
 * through a, bound to the given continuation, and runs invokeSuspend on that copy. Copies share
 * only context and path.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.BitmapDecoder;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;

/**
 * Coroutine body that decodes the image at path through BitmapDecoder.decodeSampled and wraps it.
 * It never suspends.
 */
public final class BitmapLoader extends SuspendLambdaBase implements Function2 {
    public final Context context;
    public final String path;

    public BitmapLoader(Context context, String path, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.path = path;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        return new BitmapLoader(this.context, this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapLoader) a((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before any work. The Unit.INSTANCE that invoke
        // passes goes straight through.
        ResultKt.throwOnFailure(result);
        Bitmap decodeSampled = BitmapDecoder.decodeSampled(this.context, this.path);
        if (decodeSampled != null) {
            return new AndroidImageBitmap(decodeSampled);
        }
        // A null from decodeSampled is returned as null rather than thrown, so the caller has to
        // handle a missing image.
        return null;
    }
}
