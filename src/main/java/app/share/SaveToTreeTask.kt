package app.share

import android.content.Context
import android.net.Uri
import app.features.HistoryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves [item] into the tree [uri] and reports where it went; if that fails,
 *  [picker] is launched and the status is cleared. */
private class SaveToTreeTask(
 private val picker: Launcher,
 private val context: Context,
 private val item: HistoryItem,
 private val uri: Uri,
 private val statusText: ImportState,
) : SuspendLambda(2) {

 constructor(
  picker: Launcher, context: Context, item: HistoryItem, uri: Uri, statusText: ImportState,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
 ) : this(picker, context, item, uri, statusText)

 override suspend fun invokeSuspend() {
  val line = try {
   val name = withContext(Dispatchers.IO) { copyToTree(context, item, uri) }
   "Saved to $name"
  } catch (e: Throwable) {
   picker.launch(null)
   null
  }
  // On failure line is null, so the status is cleared after the launcher starts.
  statusText.setValue(line)
 }
}
