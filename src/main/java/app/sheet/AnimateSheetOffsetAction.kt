package app.sheet

/**
 * Settles the sheet's anchored state from its current offset using [targetOffset] as the
 * velocity: it animates to the computed target when that change is confirmed, otherwise
 * back to the current value.
 */
internal class AnimateSheetOffsetAction(
    private val sheet: SheetController,
    private val targetOffset: Float
) {
    suspend fun run() {
        val controller = sheet.anchoredState
        val oldState = controller.currentValue
        // The offset is read before computing the target, and oldState is kept as the fallback
        // destination.
        val oldOffset = controller.requireOffset()
        controller.computeTarget(oldOffset, targetOffset, oldState).also { newState ->
            if (controller.confirmValueChange(newState)) {
                androidx.compose.material3.internal.a_2.b(controller, newState, targetOffset)
            } else {
                androidx.compose.material3.internal.a_2.b(controller, oldState, targetOffset)
            }
        }
    }

}
