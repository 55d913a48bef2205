package app.share

import androidx.compose.runtime.DisposableEffectResult

/** An effect result with nothing to undo: kind 11, a photo screen's effect on its state. */
class EmptyEffectResult(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") state: Any?) : DisposableEffectResult {
    override fun dispose() {}
}
