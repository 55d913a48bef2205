/*
 * Pairs a byte array with an FfiManifest; data-class equality compares the array by identity.
 */
package com.dornerix.core

data class FfiPack (
    var `bytes`: kotlin.ByteArray, 
    var `manifest`: FfiManifest
    ) {
    
    companion object
}
