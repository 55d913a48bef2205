package A1

import androidx.compose.runtime.DisposableEffectResult

/** R8's lambda group for effect results; kind 11 (a photo screen's effect on its state) has nothing to undo. */
class a_2(private val kind: Int, private val state: Any?) : DisposableEffectResult {
    override fun dispose() {}
}
