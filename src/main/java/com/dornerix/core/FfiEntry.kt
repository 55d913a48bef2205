package com.dornerix.core

/**
 * One path with its size as an unsigned 64-bit value.
 */
data class FfiEntry (
    var `path`: kotlin.String, 
    var `size`: kotlin.ULong
) {
    companion object
}
