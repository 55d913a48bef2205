package com.dornerix.core

/**
 * The generated equality compares pdf by array reference, so equal contents can differ.
 */
data class FfiPaper (
    var `pdf`: kotlin.ByteArray, 
    var `codes`: kotlin.UInt, 
    var `spare`: kotlin.UInt, 
    var `fingerprint`: kotlin.String, 
    var `sealed`: kotlin.Boolean
    ) {
    
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(pdf: ByteArray, codes: Int, spare: Int, fingerprint: String, sealed: Boolean, marker: Any?) :
        this(pdf, codes.toUInt(), spare.toUInt(), fingerprint, sealed)
    fun getCodes_pVg5ArA(): Int = codes.toInt()
    fun getSpare_pVg5ArA(): Int = spare.toInt()

    companion object
}
