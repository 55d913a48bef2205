package app.share;

import java.io.File;

import app.features.FileThumbnails;

/**
 * Coroutine body that looks up a preview file for a pack entry. It never suspends.
 */
public final class CacheFileResolver extends j3.j_2 implements r3.e_2 {
    public final PackEntry $holder;

    public CacheFileResolver(PackEntry holder, h3.d_2 continuation) {
        super(2, continuation);
        this.$holder = holder;
    }

    @Override
    public final h3.d_2 a(h3.d_2 completion, Object value) {
        return new CacheFileResolver(this.$holder, completion);
    }

    @Override
    public final Object j(Object value, Object completion) {
        B3.w_2 coroutineScope = (B3.w_2) value;
        return ((CacheFileResolver) a((h3.d_2) completion,
                coroutineScope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 buitlinCoroutineGenerator = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        File cacheDir = this.$holder.folder;
        // An entry with no folder yields null without calling findPreviewFile.
        return cacheDir != null ? FileThumbnails.findPreviewFile(cacheDir) : null;
    }
}
