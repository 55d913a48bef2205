/*
 * Consumes signals from the channel until it ends. For each signal it clears v0_2.b, checks under
 * lock B0.r_2.b whether the global state's h() reports true, and then calls B0.r_2.a() outside the
 * lock. On exit the channel is cancelled, carrying any failure as the cause.
 */
package c1

import java.util.concurrent.CancellationException

internal suspend fun globalSnapshotLoop(channel: D3.b_2) {
    try {
        val iterator = D3.a_2(channel)
        while (iterator.b()) {
            iterator.c()
            v0_2.b.set(false)
            var changed = false
            synchronized(B0.r_2.b) {
                val state = B0.r_2.i.get().h
                if (state != null && state.h()) {
                    changed = true
                }
            }
            if (changed) {
                B0.r_2.a()
            }
        }
    } catch (e: Throwable) {
        // Cancel the channel, keeping the failure as the cause.
        val cancellation = e as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
        channel.c(cancellation)
        throw e
    }
    channel.c(null)
}
