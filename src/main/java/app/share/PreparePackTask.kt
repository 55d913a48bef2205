/*
 * Builds a SendReady selection from a pack loaded in the background. It estimates the pack, picks
 * a display name, renders a preview, and decides whether a lone large photo should be sent at a
 * smaller size. Any failure is published as the model's error message, and the sending flag is
 * cleared in every case.
 */
package app.share

import com.dornerix.core.preflightForPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private class PreparePackTask(
 private val label: String,
 private val model: AppViewModel,
 private val loadPack: () -> PackEntry,
) : SuspendLambda(2) {
 override suspend fun invokeSuspend() {
  try {
   val pack = withContext(Dispatchers.Default) { loadPack() }
   val est = preflightForPack(pack.pack)
   // Only the label "Folder" is replaced, by the manifest name or, if that is null, the pack's own
   // name.
   val named = if (label == "Folder") {
    pack.pack.manifest.name ?: pack.name
   } else label

   val preview = withContext(Dispatchers.IO) { previewFile(pack) }
   val photo = withContext(Dispatchers.IO) { renderBitmap(preview) }
   // Raw bytes are kept only when a preview file exists but could not be rendered as a bitmap.
   val raw = if (photo == null && preview != null) ExportFiles.read(preview) else null

   // A single regular file in the pack's folder may be sent downsized.
   val orig = pack.folder?.listFiles()?.singleOrNull()?.takeIf { it.isFile }

   var large: File? = orig
   if (large != null) {
    val pref = model.settings.sharedPreferences
    // large becomes null when the preference is "original", the extension is not resizable, or the
    // file is at most large_over bytes; with the default 512000, a 400000-byte file is dropped.
    if (pref.getString("large_photos", "ask") == "original" ||
      !PhotoTypes.resizable.contains(ExportFiles.extension(large.name)) ||
      large.length() <= pref.getLong("large_over", 512_000L)) large = null
   }
   val small = if (large != null && model.settings.sharedPreferences
     .getString("large_photos", "ask") == "smaller") {
    withContext(Dispatchers.Default) { compressPhoto(model, large) }
   } else null
   // The smaller photo is cached under its edge and quality pair.
   if (small != null) model.sizeCache[Pair(small.edge, small.quality)] = small

   model._selection.updateState(null, SendReady(pack.pack, est, pack.version, named, pack.folder,
       pack.description, photo, raw, large, small, false))
  } catch (e: Throwable) {
   model._errorMessage.publish(e.message ?: e.toString())
  } finally {
   model._isSending.updateState(null, false)
  }
 }
}

/** Prepares what [task] packs for sending, as the selection (PreparePackTask). */
internal suspend fun prepareSend(label: String, model: AppViewModel, task: () -> Any?) =
    PreparePackTask(label, model) { task() as PackEntry }.invokeSuspend()
