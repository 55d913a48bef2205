package app.share

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.features.HistoryItem
import com.dornerix.core.FfiEstimate
import com.dornerix.core.FfiPack
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// One class, several names: the callers name these classes and members in other ways.

// The tasks' names for Compose's MutableState and activity's ActivityResultLauncher.
typealias ImportState = MutableState<Any?>
typealias Launcher = ActivityResultLauncher<Any?>

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

fun SendReady.copy(small: SmallPhoto?, keepOriginal: Boolean) = SendReady.copy(this, small, keepOriginal)

/** A smaller copy of a photo, as the shrink prompt reads it: SmallPhoto extends it. */
open class CompressedPhoto(@JvmField val payload: FfiPack, @JvmField val sizeBytes: Long)

/** A SmallPhoto from a byte count given as Int (shrinkPhoto). */
fun SmallPhoto(pack: FfiPack, estimate: FfiEstimate, dir: File, name: String, bytes: Int, edge: Int, quality: Int, byUser: Boolean) =
    SmallPhoto(pack, estimate, dir, name, bytes.toLong(), edge, quality, byUser)

fun FfiPack.toByteArray() = bytes

fun UiState(keyIn: String = "", busy: Boolean = false, error: String? = null, offlineKey: String? = null, done: String? = null) =
    ProPanelState(keyIn, busy, error, offlineKey, done)

/** ProPanelState with the defaults of its Kotlin shape, for calls with named arguments. */
fun ProPanelState(field: String = "", error: String? = null, offlineKey: String? = null, done: String? = null, busy: Boolean = false) =
    ProPanelState(field, busy, error, offlineKey, done)

fun ProPanelState.copy(
    keyIn: String = field,
    busy: Boolean = this.busy,
    error: String? = this.error,
    offlineKey: String? = this.offlineKey,
    done: String? = this.done,
) = ProPanelState(keyIn, busy, error, offlineKey, done)

fun HistoryItem.copy(savedTo: String?) =
    app.features.HistoryItem(itemId, sent, method, title, bytes, hash, at, savedTo, kind, snippet, fileCount, isProtected)

/** HistoryItem with named parameters, as SaveHistoryTask passes them; the Java constructor takes none by name. */
internal fun HistoryItem(
    itemId: String,
    sent: Boolean,
    method: String,
    title: String,
    bytes: Long,
    hash: String,
    at: Long,
    savedTo: String?,
    kind: String,
    snippet: String?,
    fileCount: Int,
    isProtected: Boolean,
) = app.features.HistoryItem(itemId, sent, method, title, bytes, hash, at, savedTo, kind, snippet, fileCount, isProtected)

fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T): Boolean {
    this.value = value
    return true
}

fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}

/**
 * A coroutine body as the tasks are written: invokeSuspend runs it. As a (CoroutineScope, Continuation) function it
 * can be handed to launch.
 */
abstract class SuspendLambda(@Suppress("UNUSED_PARAMETER") arity: Int) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun invokeSuspend()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::invokeSuspend.startCoroutineUninterceptedOrReturn(completion)
}
