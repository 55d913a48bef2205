/*
 * Pairs a decoded FfiManifest with its raw payload bytes.
 */
package com.dornerix.core

data class FfiDecoded (
    var `manifest`: FfiManifest, 
    var `payload`: kotlin.ByteArray
) {
    companion object
}
