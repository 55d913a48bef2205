package storage

import android.content.Context
import app.history.itemDir
import app.history.payloadFile
import app.history.textFile

/** The history store as SaveShareTask names it. */
object FutureBuilder {
    @JvmStatic
    fun storeFileFor(ctx: Context, id: String) = payloadFile(ctx, id)

    @JvmStatic
    fun storeDirFor(ctx: Context, id: String) = itemDir(ctx, id)

    @JvmStatic
    fun writeText(ctx: Context, id: String, text: String) {
        itemDir(ctx, id).mkdirs()
        textFile(ctx, id).writeText(text)
    }
}
