package app.share

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.features.HistoryItem
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes [file] to [uri] off the main thread and reports the outcome in [status]. */
internal suspend fun saveDocument(
    context: Context,
    file: HistoryItem,
    uri: Uri,
    status: MutableState<String?>,
) {
    status.value = try {
        // The write runs on the IO dispatcher; status changes only once it returns or throws.
        val saved = withContext(Dispatchers.IO) { copyToTree(context, file, uri) }
        "Saved to $saved"
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // An exception with no message leaves status null.
        e.message
    }
}

/** saveDocument as a coroutine body for launch (UriPickCallback). */
class SaveDocumentCoroutine(
    private val context: Context,
    private val file: HistoryItem,
    private val uri: Uri,
    private val status: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() = saveDocument(context, file, uri, status)
}
