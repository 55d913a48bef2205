package app.share

import android.content.Context
import android.net.Uri
import app.features.HistoryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves [pack] to [uri] and reports where it went; if that fails,
 *  [holder] is launched and the status is cleared. */
private class SaveImageTask(
 private val holder: Launcher,
 private val context: Context,
 private val pack: HistoryItem,
 private val uri: Uri,
 private val statusText: ImportState,
) : SuspendLambda(2) {

 constructor(
  holder: Launcher, context: Context, pack: HistoryItem, uri: Uri, statusText: ImportState,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
 ) : this(holder, context, pack, uri, statusText)

 override suspend fun invokeSuspend() {
  val line = try {
   val name = withContext(Dispatchers.IO) { writeImage(context, pack, uri) }
   "Saved to $name"
  } catch (e: Throwable) {
   holder.launch(null)
   null
  }
  // On failure line is null, so the status is cleared after the launcher starts.
  statusText.setValue(line)
 }
}
