package app.sheet

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import animation.AnchoredDraggableState
import interaction.PressStarted
import material.animateTo
import unit.Dimension

/**
 * Side-effect-only action that moves [state] to [destination].
 *
 * Without [tween] the value is snapped. Otherwise the animation starts from the
 * interaction that matches the current target level in [anchors] (pressed, focused or
 * hovered; none for any other level) and runs towards [currentValue].
 */
internal class SnapSheetAnchor(
    private val state: AnchoredDraggableState<Dimension>,
    private val destination: Dimension,
    private val tween: Boolean,
    private val anchors: SheetAnchors,
    private val currentValue: Interaction?
) {
    suspend fun run() {
        // Does nothing when the target already equals the destination, so repeated calls with the
        // same destination have no effect.
        if (state.targetValue != destination) {
            if (!tween) {
                state.snapTo(destination)
            } else {
                // The start interaction comes from the target read before any movement; a target
                // matching none of the three levels animates from null.
                val from = when (state.targetValue) {
                    anchors.pressed -> PressStarted(0L)
                    anchors.focused -> FocusInteraction.Focus()
                    anchors.hovered -> HoverInteraction.Enter()
                    else -> null
                }
                state.animateTo(destination, from, currentValue)
            }
        }
    }

}
