package app.util

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/** The app's one settings file; the settings store (app.util.SettingsStore) holds the same. */
val Context.prefs: SharedPreferences
    get() = getSharedPreferences("dornerix", Context.MODE_PRIVATE)

/** 1024-based, as the size options read: 307200 is "300 KB", 1536 is "1.5 KB". */
fun formatSize(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    val number = if (value < 10) String.format(Locale.US, "%.1f", value).removeSuffix(".0") else value.roundToInt().toString()
    return "$number ${units[unit]}"
}

/** A duration for the eye: "8 s", "3 min", "1 h 5 min". */
fun formatEta(seconds: Float): String {
    val s = ceil(seconds.coerceAtLeast(0f).toDouble()).toInt()
    return when {
        s < 60 -> "$s s"
        s < 3600 -> "${(s + 30) / 60} min"
        else -> "${s / 3600} h ${(s % 3600 + 30) / 60} min"
    }
}

object FileUtils {
    /** Copies a file into the folder [dest], or a folder's contents into it. */
    @JvmStatic
    fun copyInto(src: File, dest: File) {
        dest.mkdirs()
        src.copyRecursively(if (src.isDirectory) dest else File(dest, src.name), overwrite = true)
    }
}
