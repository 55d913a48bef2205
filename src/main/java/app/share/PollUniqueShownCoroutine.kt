package app.share

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.light.FrameStats
import com.dornerix.core.LightSender
import kotlinx.coroutines.delay

/** Refreshes the count of unique frames shown every 250 ms while a sender exists. */
internal suspend fun pollUniqueShown(
    sender: MutableState<LightSender?>,
    stats: MutableState<FrameStats?>,
    uniqueShown: MutableIntState,
) {
    // Checked once per pass, so the loop ends within one 250 ms tick after sender is cleared.
    while (sender.value != null) {
        delay(250L)
        // Missing stats count as zero.
        uniqueShown.intValue = stats.value?.uniqueShown ?: 0
    }
}
