package app.share

import android.app.Application
import com.dornerix.core.FfiEstimate
import com.dornerix.core.FfiManifest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private class SaveHistoryTask(
 private val model: AppViewModel,
 private val label: String,
 private val peer: String,
 private val pack: ExportPlan?,
 private val nameOverride: SendReady,
 private val estimate: FfiEstimate,
 private val manifest: FfiManifest,
 private val remote: Boolean,
 private val file: File?,
 private val app: Application,
) : SuspendLambda(2) {
 override suspend fun invokeSuspend() {
  // Files are written first; if that throws, no history entry is added.
  withContext(Dispatchers.IO) { saveFiles(file, nameOverride, app, label) }
  // Kind keeps a "text/" manifest kind, else one entry gives "file" and more give "tree"; preview
  // text is cut to 400 characters.
  model.saveToHistory(HistoryItem(
   family = label,
   incoming = true,
   peerName = peer,
   folder = pack?.folder ?: nameOverride.folder,
   sizeBytes = estimate.uncompressedBytes.toLong(),
   hashHex = manifest.hashBlake3,
   createdAtMs = System.currentTimeMillis(),
   null,
   kind = manifest.kind.takeIf { it.startsWith("text/") }
       ?: if (manifest.entries.size == 1) "file" else "tree",
   previewText = nameOverride.text?.take(400) ?: nameOverride.snippet,
   fileCount = manifest.entries.size,
   e2e = remote,
  ))
 }
}

/** Records a finished send in the history (SaveHistoryTask). */
internal suspend fun sendPack(
    model: AppViewModel,
    id: String,
    mode: String,
    job: ExportPlan?,
    es: SendReady,
    estimate: FfiEstimate,
    manifest: FfiManifest,
    protected: Boolean,
    file: File?,
    app: Application,
) = SaveHistoryTask(model, id, mode, job, es, estimate, manifest, protected, file, app).invokeSuspend()
