package app.share

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Producer for `produceState`: loads [path] on the IO dispatcher and publishes the result. */
internal suspend fun ProduceStateScope<Bitmap?>.loadFile(
    ctx: Context,
    path: String,
) {
    val bmp = withContext(Dispatchers.IO) {
        loadBitmap(ctx, path)
    }
    // Set on the caller's context once loading on the IO dispatcher finishes.
    value = bmp
}
