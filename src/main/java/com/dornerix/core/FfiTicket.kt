package com.dornerix.core

/**
 * port is an unsigned 16-bit value, so only 0 to 65535 fits.
 */
data class FfiTicket (
    var `name`: kotlin.String, 
    var `ip`: kotlin.String, 
    var `port`: kotlin.UShort, 
    var `pin`: kotlin.String
    ) {
    
    companion object
}
