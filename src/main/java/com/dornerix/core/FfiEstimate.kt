package com.dornerix.core

/**
 * Counts are unsigned. Light and fast each carry a cap flag and an ETA in seconds.
 */
data class FfiEstimate (
    var `fileCount`: kotlin.ULong, 
    var `uncompressedBytes`: kotlin.ULong, 
    var `skippedEntries`: kotlin.ULong, 
    var `withinLightCap`: kotlin.Boolean, 
    var `withinFastCap`: kotlin.Boolean, 
    var `lightEtaSecs`: kotlin.Float, 
    var `fastEtaSecs`: kotlin.Float
) {
    companion object
}
