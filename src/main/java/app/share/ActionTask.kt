/*
 * Runs one of four small actions chosen by an integer kind, with three untyped arguments whose
 * meaning depends on that kind. Kind 0 copies a file or folder into a fresh cache folder and packs
 * it. Kind 1 marks a previewed photo as shrunk in the selection. Kind 2 copies text to the
 * clipboard. Any other kind turns off stats consent, removes the stored usage counters and clears
 * a flag.
 */
package app.share

import androidx.compose.runtime.MutableState
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.features.HistoryItem
import app.util.FileUtils
import app.util.prefs
import com.dornerix.core.packFilePath
import com.dornerix.core.packFolderPath
import java.io.File

/**
 * Each branch casts p0, p1 and p2 to the types it needs, so arguments that do not match the kind
 * fail with ClassCastException.
 */
class ActionTask(private val p0: Any?, private val p1: Any?, private val p2: Any?, private val kind: Int) : () -> Any {
    override fun invoke() = run()

    fun run(): Any {
        when (kind) {
            0 -> {
                val app = p0 as Application
                val source = p1 as File
                val item = p2 as HistoryItem

                val work = File(app.cacheDir, "send-" + System.currentTimeMillis())
                FileUtils.copyInto(source, work)
                // listFiles gives null when work is not a readable folder, and the empty array
                // then leads to packing the whole folder.
                val children = work.listFiles() ?: emptyArray()
                // Exactly one child that is a regular file is packed alone; several children, a
                // single subfolder or no children pack the folder.
                val pack = if (children.size == 1 && children[0].isFile) {
                    packFilePath(children[0].absolutePath, true)
                } else {
                    packFolderPath(work.absolutePath, true)
                }
                return PackEntry(pack, 0, item.title, work, null)
            }
            1 -> {
                val photo = p0 as SmallPhoto?
                if (photo != null) {
                    val use = (p2 as MutableState<Boolean>).value
                    val vm = p1 as SendViewModel
                    // Put the photo, marked as shrunk, into the current selection if there is one.
                    vm.getSelection().value = vm.getSelection().value?.copy(
                        SmallPhoto(photo.pack, photo.estimate, photo.dir, photo.name, photo.bytes, photo.edge, photo.quality, true),
                        false,
                    )
                    // Only when the flag is set do the edge and quality become saved settings,
                    // each written by its own asynchronous apply.
                    if (use) {
                        vm.getPreferences().setLargePhotos("smaller")
                        vm.getPreferences().sharedPreferences.edit().putInt("photo_edge", photo.edge).apply()
                        vm.getPreferences().sharedPreferences.edit().putInt("photo_quality", photo.quality).apply()
                    }
                }
                return Unit
            }
            2 -> {
                val context = p0 as Context
                val text = p1 as String
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("DorneRix", text))
                (p2 as MutableState<String?>).value = "Copied to the clipboard"
                return Unit
            }
            else -> {
                (p0 as SendViewModel).getPreferences().setStatsConsent(false)
                (p1 as Context).prefs.edit().remove("usage_days").remove("usage_sent_day").apply()
                (p2 as MutableState<Boolean>).value = false
                return Unit
            }
        }
    }
}
