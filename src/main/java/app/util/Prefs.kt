package app.util

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/** The app's one settings file; the settings store (androidx.lifecycle.a0_2) holds the same. */
val Context.prefs: SharedPreferences
    get() = getSharedPreferences("dornerix", Context.MODE_PRIVATE)

object FileUtils {
    /** Copies a file into the folder [dest], or a folder's contents into it. */
    @JvmStatic
    fun copyInto(src: File, dest: File) {
        dest.mkdirs()
        src.copyRecursively(if (src.isDirectory) dest else File(dest, src.name), overwrite = true)
    }
}
