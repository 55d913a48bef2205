/*
 * Copies the sent files into storage on the IO dispatcher, then records the send as a history item
 * built from the selection, estimate and manifest.
 */
package app.share

import android.app.Application
import com.dornerix.core.FfiEstimate
import com.dornerix.core.FfiManifest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private class SaveHistoryTask(
 private val model: AppViewModel,
 private val id: String,
 private val method: String,
 private val small: SmallPhoto?,
 private val send: SendReady,
 private val estimate: FfiEstimate,
 private val manifest: FfiManifest,
 private val isProtected: Boolean,
 private val file: File?,
 private val app: Application,
) : SuspendLambda(2) {
 override suspend fun invokeSuspend() {
  withContext(Dispatchers.IO) { saveFiles(file, send, app, id) }
  // The title prefers the smaller photo's name. kind is the manifest kind when it starts with
  // "text/"; otherwise it is "file" for one entry and "tree" for more, so three entries give
  // "tree". The snippet is the first 400 characters of the text when there is text.
  model.saveToHistory(HistoryItem(
   itemId = id,
   sent = true,
   method = method,
   title = small?.name ?: send.label,
   bytes = estimate.uncompressedBytes.toLong(),
   hash = manifest.hashBlake3,
   at = System.currentTimeMillis(),
   null,
   kind = manifest.kind.takeIf { it.startsWith("text/") }
       ?: if (manifest.entries.size == 1) "file" else "tree",
   snippet = send.text?.take(400) ?: send.snippet,
   fileCount = manifest.entries.size,
   isProtected = isProtected,
  ))
 }
}

/** Records a finished send in the history (SaveHistoryTask). */
internal suspend fun sendPack(
    model: AppViewModel,
    id: String,
    mode: String,
    job: SmallPhoto?,
    es: SendReady,
    estimate: FfiEstimate,
    manifest: FfiManifest,
    protected: Boolean,
    file: File?,
    app: Application,
) = SaveHistoryTask(model, id, mode, job, es, estimate, manifest, protected, file, app).invokeSuspend()
