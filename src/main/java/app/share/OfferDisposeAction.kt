package app.share

import androidx.compose.runtime.DisposableEffectResult
import com.dornerix.core.FastOffer
import kotlinx.coroutines.Job

/** Leaving the Wi-Fi send screen: stops its task, closes the offer and removes its registration. */
class OfferDisposeAction(
    // The launched Job; the Java caller holds it under R8's name for it.
    private val job: Any,
    private val offers: Array<FastOffer?>,
    private val model: AppViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        (job as Job).cancel()
        offers[0]?.let {
            runCatching { it.unbind() }
            it.destroy()
        }
        offers[0] = null
        model.lanDiscovery.unregister()
    }
}
