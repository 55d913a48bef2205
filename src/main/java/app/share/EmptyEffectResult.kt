package app.share

import androidx.compose.runtime.DisposableEffectResult

/** An effect result with nothing to undo: kind 11, a photo screen's effect on its state. */
class EmptyEffectResult(private val kind: Int, private val state: Any?) : DisposableEffectResult {
    override fun dispose() {}
}
