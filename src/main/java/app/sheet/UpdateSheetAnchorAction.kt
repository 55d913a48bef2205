package app.sheet

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import animation.AnchoredDraggableState
import material.animateTo
import unit.Dimension

/**
 * Side-effect-only action that snaps (or animates) [state] to [targetOffset] and then
 * records [newAnchor] in [anchorHolder].
 *
 * When the target already equals [targetOffset] nothing happens and [anchorHolder]
 * keeps its value.
 */
internal class UpdateSheetAnchorAction(
    private val state: AnchoredDraggableState<Dimension>,
    private val targetOffset: Dimension,
    private val animate: Boolean,
    private val newAnchor: Interaction?,
    private val anchorHolder: MutableState<Interaction?>
) {
    suspend fun run() {
        // An equal target returns early, so anchorHolder keeps its value.
        if (state.targetValue != targetOffset) {
            if (!animate) {
                state.snapTo(targetOffset)
            } else {
                // Animates from the previously recorded interaction to the new one.
                state.animateTo(targetOffset, anchorHolder.value, newAnchor)
            }
            // This is set only after the move returns, so the next animation starts from this
            // interaction, and a cancelled move keeps the old one.
            anchorHolder.value = newAnchor
        }
    }

}
