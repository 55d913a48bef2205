package com.dornerix.core

/**
 * Only name may be null; every other field must be set when constructing.
 */
data class FfiManifest (
    var `kind`: kotlin.String, 
    var `name`: kotlin.String?, 
    var `uncompressedLen`: kotlin.ULong, 
    var `payloadLen`: kotlin.ULong, 
    var `codec`: kotlin.String, 
    var `hashBlake3`: kotlin.String, 
    var `entries`: List<FfiEntry>
    ) {
    
    companion object
}
