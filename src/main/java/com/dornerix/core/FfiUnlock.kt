package com.dornerix.core

/**
 * serial is unsigned 32-bit; issued and code are strings with no format checked here.
 */
data class FfiUnlock (
    var `serial`: kotlin.UInt, 
    var `pro`: kotlin.Boolean, 
    var `issued`: kotlin.String, 
    var `code`: kotlin.String
    ) {
    
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(serial: Int, pro: Boolean, issued: String, code: String, marker: Any?) : this(serial.toUInt(), pro, issued, code)
    fun getSerial_pVg5ArA(): Int = serial.toInt()

    companion object
}
