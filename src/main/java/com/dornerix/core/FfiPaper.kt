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
    
    companion object
}
