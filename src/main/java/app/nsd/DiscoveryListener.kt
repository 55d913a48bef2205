/*
 * Keeps a shared map of transfer offers on the local network, keyed by service name. Each found
 * service is resolved and stored if it resolves with a host and its mode attribute is missing or
 * equal to offer. A lost service is removed, and every change passes a fresh copy of the map's
 * values to onChange.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/** Lists the services of [NsdHelper.serviceType] that offer a transfer (TXT mode=offer), by service name. */
class DiscoveryListener(
    private val helper: NsdHelper,
    private val devices: MutableMap<String, DiscoveredDevice>,
    private val onChange: (List<DiscoveredDevice>) -> Unit,
) : NsdManager.DiscoveryListener {
    override fun onDiscoveryStarted(serviceType: String) {}

    override fun onDiscoveryStopped(serviceType: String) {}

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {}

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}

    override fun onServiceFound(info: NsdServiceInfo) {
        helper.nsdManager.resolveService(info, object : NsdManager.ResolveListener {
            override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {}

            override fun onServiceResolved(info: NsdServiceInfo) {
                val host = info.host?.hostAddress ?: return
                val mode = info.attributes["mode"]
                // A service without a mode attribute is still listed.
                if (mode != null && String(mode) != "offer") return
                update { devices[info.serviceName] = DiscoveredDevice(info.serviceName, host, info.port) }
            }
        })
    }

    override fun onServiceLost(info: NsdServiceInfo) = update { devices.remove(info.serviceName) }

    private fun update(change: () -> Unit) {
        // Changing and copying happen under the map's lock, while onChange runs outside it with
        // its own list.
        val list = synchronized(devices) {
            change()
            devices.values.toList()
        }
        onChange(list)
    }
}
