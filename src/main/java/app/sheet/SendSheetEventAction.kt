package app.sheet

import interaction.SheetEventChannel
import node.MutableEntryList

/**
 * Side-effect-only action that hands every interaction of [channel] to [event].
 * It keeps collecting until the calling coroutine is cancelled.
 */
internal class SendSheetEventAction(
    private val channel: SheetEventChannel,
    private val event: MutableEntryList
) {
    suspend fun run() {
        // Suspends while the flow emits, and each interaction goes through InteractionCollector
        // with event and 1.
        channel.interactions.collect(InteractionCollector(event, 1))
    }

}
