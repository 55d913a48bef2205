/*
 * Holds one frame as raw module bytes plus its pixel size, its grid dimensions, its cell width,
 * its index and a frame count, all stored unsigned.
 */
package com.dornerix.core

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
    
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(width: Int, height: Int, modules: ByteArray, gridW: Byte, gridH: Byte, cellWidth: Int, index: Int, frameCount: Int,
        marker: Any?) : this(width.toUInt(), height.toUInt(), modules, gridW.toUByte(), gridH.toUByte(), cellWidth.toUInt(), index.toUInt(), frameCount.toUInt())
    /**
     * Each Int getter reinterprets the bits, so a width of 3000000000u is returned as -1294967296.
     */
    fun getWidth_pVg5ArA(): Int = width.toInt()
    fun getHeight_pVg5ArA(): Int = height.toInt()
    /**
     * Byte keeps gridW bit for bit: 200u returns as -56, and the constructor maps -56 back to 200.
     */
    fun getGridW_w2LRezQ(): Byte = gridW.toByte()
    fun getGridH_w2LRezQ(): Byte = gridH.toByte()
    fun getCellWidth_pVg5ArA(): Int = cellWidth.toInt()
    fun getIndex_pVg5ArA(): Int = index.toInt()
    fun getFrameCount_pVg5ArA(): Int = frameCount.toInt()

    companion object
}
