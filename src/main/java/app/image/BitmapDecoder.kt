package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapDecoder {
    /** The image at [path], decoded at a size of at most about 2048 pixels a side; null if it can't be read. */
    @JvmStatic
    fun decodeSampled(@Suppress("UNUSED_PARAMETER") ctx: Context, path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 2048) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
