package nsd

import android.content.Context
import android.net.nsd.NsdManager
import com.dornerix.core.Airgap_coreKt

/** The app's Wi-Fi service discovery and registration (also called app.lan.Discovery). */
class NsdHelper(context: Context) {
    @JvmField
    val nsdManager: NsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager

    /** The running discovery listener (a discovery.DiscoveryListener), if any. */
    @JvmField
    var listener: Any? = null

    @JvmField
    var registrationListener: NsdManager.RegistrationListener? = null

    val mgr: NsdManager
        get() = nsdManager

    var discoveryListener: NsdManager.DiscoveryListener?
        get() = listener as NsdManager.DiscoveryListener?
        set(value) {
            listener = value
        }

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
