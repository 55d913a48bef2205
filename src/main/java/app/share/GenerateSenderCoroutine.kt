/*
 * Builds a sender off the main thread for the measured width and height and publishes it into
 * sender state; cancellation propagates, and any other failure stores its message in error.
 */
package app.share

import androidx.compose.runtime.MutableState
import com.dornerix.core.LightSender
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds a [LightSender] for the measured display size; does nothing until a size is known. */
internal suspend fun generateSender(
    size: MutableState<Pair<Int, Int>?>,
    session: AppViewModel,
    content: SendReady,
    sender: MutableState<LightSender?>,
    error: MutableState<String?>,
) {
    val (width, height) = size.value ?: return
    try {
        sender.value = withContext(Dispatchers.Default) {
            createSender(session, content, width, height)
        }
    } catch (e: CancellationException) {
        // Rethrowing stops cancellation from being reported as an error message.
        throw e
    } catch (e: Throwable) {
        error.value = e.message
    }
}
