package app.nsd

import android.content.Context
import android.net.nsd.NsdManager
import com.dornerix.core.Airgap_coreKt

/** The app's Wi-Fi service discovery and registration. */
class NsdHelper(context: Context) {
    @JvmField
    val nsdManager: NsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager

    /** The running discovery listener (a DiscoveryListener), if any. */
    @JvmField
    var discoveryListener: NsdManager.DiscoveryListener? = null

    @JvmField
    var registrationListener: NsdManager.RegistrationListener? = null

    /** Removes the offer's registration, if any. */
    fun unregister() {
        registrationListener?.let { runCatching { nsdManager.unregisterService(it) } }
        registrationListener = null
    }

    companion object {
        @JvmStatic
        fun serviceType(): String = Airgap_coreKt.fastMdnsService()

        /** Registering the service is what advertises it; nothing else has to start. */
        @JvmStatic
        fun startAdvertising() {
        }
    }
}
