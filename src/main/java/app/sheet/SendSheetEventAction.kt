package app.sheet

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Side-effect-only action that hands every interaction of [channel] to [event].
 * It keeps collecting until the calling coroutine is cancelled.
 */
internal class SendSheetEventAction(
    private val channel: InteractionSource,
    private val event: SnapshotStateList<Interaction>
) {
    suspend fun run() {
        // Suspends while the flow emits, and each interaction goes through InteractionCollector
        // with event and 1.
        channel.interactions.collect(InteractionCollector(event, 1))
    }

}
