package app.features

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.util.SettingsStore
import app.util.prefs

fun appPrefs(ctx: Context): SharedPreferences = ctx.prefs

/** The size that fits [width] x [height] within [maxSide] on its longer side (ImageOptions.scaleDimensions). */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun fitWithin(width: Int, height: Int, maxSide: Int): Pair<Int, Int> =
    // Its ValuePair is R8's name for kotlin.Pair.
    ImageOptions.scaleDimensions(width, height, maxSide) as Pair<Int, Int>

fun ContentResolver.getDisplayName(uri: Uri): String? = DocumentCopier.getDisplayName(this, uri)

fun userErrorMessage(e: Throwable) = ErrorUnlockHelper.userErrorMessage(e)

fun unlockWithCode(prefs: SettingsStore, code: String, device: String) = ErrorUnlockHelper.unlockWithCode(prefs, code, device)

abstract class ActivationResult

object NoNetworkResult : ActivationResult()

/** What UriPickCallback saves to a document: a history item. */
typealias ExportFile = HistoryItem
