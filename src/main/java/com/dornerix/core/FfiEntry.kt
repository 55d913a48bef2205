package com.dornerix.core

/**
 * One path with its size as an unsigned 64-bit value.
 */
data class FfiEntry (
    var `path`: kotlin.String, 
    var `size`: kotlin.ULong
) {
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(path: String, size: Long, marker: Any?) : this(path, size.toULong())
    fun getSize_s_VKNKU(): Long = size.toLong()

    companion object
}
