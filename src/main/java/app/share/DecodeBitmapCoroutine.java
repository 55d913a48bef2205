package app.share;

import app.features.FileThumbnails;

import java.io.File;
import java.util.Set;

/**
 * A null file gives null without any load attempt.
 */
public final class DecodeBitmapCoroutine extends j3.j_2 implements r3.e_2 {
    public final File file;

    public DecodeBitmapCoroutine(File file, h3.d_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new DecodeBitmapCoroutine(this.file, continuation);
    }

    @Override // r3.e_2
    public final Object j(Object scope, Object continuation) {
        B3.w_2 coroutineScope = (B3.w_2) scope;
        return ((DecodeBitmapCoroutine) a((h3.d_2) continuation, coroutineScope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 suspended = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        File file = this.file;
        if (file != null) {
            Set set = FileThumbnails.imageExtensions;
            // The same value, 720, is passed for every file, whatever its type.
            return FileThumbnails.loadThumbnail(file, 720);
        }
        return null;
    }
}
