package com.dornerix.core

/**
 * port is an unsigned 16-bit value, so only 0 to 65535 fits.
 */
data class FfiTicket (
    var `name`: kotlin.String, 
    var `ip`: kotlin.String, 
    var `port`: kotlin.UShort, 
    var `pin`: kotlin.String
    ) {
    
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(name: String, ip: String, port: Short, pin: String, marker: Any?) : this(name, ip, port.toUShort(), pin)
    fun getPort_Mh2AYeg(): Short = port.toShort()

    companion object
}
