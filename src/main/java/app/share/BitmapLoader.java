package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.BitmapDecoder;

/**
 * Coroutine body that decodes the image at path through BitmapDecoder.decodeSampled and wraps it.
 * It never suspends.
 */
public final class BitmapLoader extends j3.j_2 implements r3.e_2 {
    public final Context context;
    public final String path;

    public BitmapLoader(Context context, String path, h3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.path = path;
    }

    @Override
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new BitmapLoader(this.context, this.path, continuation);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((BitmapLoader) a((h3.d_2) continuation, (B3.w_2) scope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 coroutineSingletons = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        Bitmap decodeSampled = BitmapDecoder.decodeSampled(this.context, this.path);
        // A failed decode returns null instead of throwing, so callers must handle a null result.
        if (decodeSampled != null) {
            return new K0.g_2(decodeSampled);
        }
        return null;
    }
}
