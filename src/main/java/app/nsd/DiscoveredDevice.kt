package app.nsd

/** A device on the local network that offers a transfer (found by DiscoveryListener). */
data class DiscoveredDevice(@JvmField val name: String, @JvmField val host: String, @JvmField val port: Int)
