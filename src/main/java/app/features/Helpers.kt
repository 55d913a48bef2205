package app.features

import android.content.ContentResolver
import android.net.Uri
import app.util.SettingsStore

/** The size that fits [width] x [height] within [maxSide] on its longer side (ImageOptions.scaleDimensions). */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun fitWithin(width: Int, height: Int, maxSide: Int): Pair<Int, Int> =
    // Its ValuePair is R8's name for kotlin.Pair.
    ImageOptions.scaleDimensions(width, height, maxSide) as Pair<Int, Int>

fun ContentResolver.getDisplayName(uri: Uri): String? = DocumentCopier.getDisplayName(this, uri)

fun unlockWithCode(prefs: SettingsStore, code: String, device: String) = ErrorUnlockHelper.unlockWithCode(prefs, code, device)

abstract class ActivationResult

object NoNetworkResult : ActivationResult()
