/*
 * Holds a manifest with two unsigned lengths; the signed constructor and getters let callers
 * without unsigned types pass them through.
 */
package com.dornerix.core

data class FfiManifest (
    var `kind`: kotlin.String, 
    var `name`: kotlin.String?, 
    var `uncompressedLen`: kotlin.ULong, 
    var `payloadLen`: kotlin.ULong, 
    var `codec`: kotlin.String, 
    var `hashBlake3`: kotlin.String, 
    var `entries`: List<FfiEntry>
    ) {
    
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(kind: String, name: String?, uncompressedLen: Long, payloadLen: Long, codec: String, hashBlake3: String,
        entries: List<FfiEntry>, marker: Any?) : this(kind, name, uncompressedLen.toULong(), payloadLen.toULong(), codec, hashBlake3, entries)
    /**
     * The ULong bits are reinterpreted as a Long, so a length above Long.MAX_VALUE comes back
     * negative; the constructor reverses this, for example -1L becomes 18446744073709551615.
     */
    fun getUncompressedLen_s_VKNKU(): Long = uncompressedLen.toLong()
    fun getPayloadLen_s_VKNKU(): Long = payloadLen.toLong()

    companion object
}
