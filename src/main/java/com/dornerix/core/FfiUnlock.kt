package com.dornerix.core

/**
 * serial is unsigned 32-bit; issued and code are strings with no format checked here.
 */
data class FfiUnlock (
    var `serial`: kotlin.UInt, 
    var `pro`: kotlin.Boolean, 
    var `issued`: kotlin.String, 
    var `code`: kotlin.String
    ) {
    
    companion object
}
