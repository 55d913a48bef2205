/*
 * Holds an estimate: the file count, uncompressed bytes, skipped entries, whether each of two caps
 * is met, and two ETAs in seconds.
 */
package com.dornerix.core

data class FfiEstimate (
    var `fileCount`: kotlin.ULong, 
    var `uncompressedBytes`: kotlin.ULong, 
    var `skippedEntries`: kotlin.ULong, 
    var `withinLightCap`: kotlin.Boolean, 
    var `withinFastCap`: kotlin.Boolean, 
    var `lightEtaSecs`: kotlin.Float, 
    var `fastEtaSecs`: kotlin.Float
) {
    // The constructor and getters that the Java binding calls (Kotlin's own are synthetic or mangled).
    constructor(fileCount: Long, uncompressedBytes: Long, skippedEntries: Long, withinLightCap: Boolean, withinFastCap: Boolean,
        lightEtaSecs: Float, fastEtaSecs: Float, marker: Any?) :
        this(fileCount.toULong(), uncompressedBytes.toULong(), skippedEntries.toULong(), withinLightCap, withinFastCap, lightEtaSecs, fastEtaSecs)
    /**
     * toLong keeps the bits, so values above Long.MAX_VALUE come out negative; the Long
     * constructor's toULong turns them back.
     */
    fun getFileCount_s_VKNKU(): Long = fileCount.toLong()
    fun getUncompressedBytes_s_VKNKU(): Long = uncompressedBytes.toLong()
    fun getSkippedEntries_s_VKNKU(): Long = skippedEntries.toLong()

    companion object
}
