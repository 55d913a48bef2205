package app.share

import com.dornerix.core.FfiDecoded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes the received bytes and hands the result on; a failure ends up in the error message. */
class DecodeBytes(private val owner: AppViewModel, private val bytes: ByteArray) {
    suspend fun run() {
        try {
            // Decoding runs on the Default dispatcher, off the caller's thread.
            val decoded: FfiDecoded = withContext(Dispatchers.Default) { DecodePackCoroutine(bytes).run() }
            owner.getDecodedPayload().value = decoded
            // Earlier status and saved path are cleared before the new result is handed on.
            owner.getStatusMessage().value = null
            owner.getSavedPath().value = null
            owner.handleDecoded(bytes, decoded)
        } catch (e: Throwable) {
            // A null message falls back to toString.
            owner.getErrorMessage().value = e.message ?: e.toString()
        }
    }
}
