package app.share

import androidx.compose.runtime.MutableState
import app.features.ErrorUnlockHelper
import kotlinx.coroutines.CancellationException

/**
 * Loads a preview of the photo with the chosen edge and quality; when that fails, the preview
 * is cleared and an error text is shown.
 */
class RunGuarded(private val viewModel: SendViewModel, private val loading: MutableState<Boolean>, private val result: MutableState<String?>, private val edge: MutableState<Int>, private val quality: MutableState<Int>, private val failure: MutableState<SmallPhoto?>) {
    suspend fun run() {
        loading.value = true
        // The old error is cleared so it does not outlast a new attempt.
        result.value = null
        try {
            failure.value = viewModel.loadPreview(edge.value, quality.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure.value = null
            result.value = ErrorUnlockHelper.userErrorMessage(e)
        } finally {
            // loading is reset on every path, cancellation included.
            loading.value = false
        }
    }
}
