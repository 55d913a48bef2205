package app.share;

import java.io.File;

/**
 * Coroutine body that compresses one photo using sizes read from preferences.
 */
public final class PhotoCompressor extends j3.j_2 implements r3.e_2 {
    public final File $file;
    public Object scope;
    public final SendViewModel $session;

    public PhotoCompressor(SendViewModel sendViewModel, File file, h3.d_2 continuation) {
        super(2, continuation);
        this.$session = sendViewModel;
        this.$file = file;
    }

    @Override
    public final h3.d_2 a(h3.d_2 completion, Object value) {
        PhotoCompressor photoCompressor = new PhotoCompressor(this.$session, this.$file, completion);
        photoCompressor.scope = value;
        return photoCompressor;
    }

    @Override
    public final Object j(Object scopeArg, Object continuation) {
        B3.w_2 coroutineScope = (B3.w_2) scopeArg;
        return ((PhotoCompressor) a((h3.d_2) continuation, coroutineScope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        i3.a_2 buitlinCoroutineGenerator = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(obj);
        B3.w_2 coroutineScope = (B3.w_2) this.scope;
        SendViewModel session = this.$session;
        File file_11 = this.$file;
        Object result;
        try {
            // Unset preferences fall back to an edge of 1600 and a quality of 70.
            result = SendViewModel.compressPhoto(session, file_11,
                    session.preferences.sharedPreferences.getInt("photo_edge", 1600),
                    session.preferences.sharedPreferences.getInt("photo_quality", 70));
        } catch (Throwable e) {
            // Any Throwable from compressPhoto, not only Exception, is caught here instead of
            // escaping the coroutine.
            result = A.g_2.h(e);
        }
        // A failed compression yields null
        return result instanceof d3.i_2 ? null : result;
    }
}
