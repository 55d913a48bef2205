package com.dornerix.core

/**
 * gridW and gridH are unsigned bytes, limited to 0 to 255; modules compares by reference.
 */
data class FramePixels (
    var `width`: kotlin.UInt, 
    var `height`: kotlin.UInt, 
    var `modules`: kotlin.ByteArray, 
    var `gridW`: kotlin.UByte, 
    var `gridH`: kotlin.UByte, 
    var `cellWidth`: kotlin.UInt, 
    var `index`: kotlin.UInt, 
    var `frameCount`: kotlin.UInt
    ) {
    
    companion object
}
