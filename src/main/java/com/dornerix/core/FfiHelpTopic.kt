/*
 * Holds one help topic: its id, title and body text.
 */
package com.dornerix.core

data class FfiHelpTopic (
    var `id`: kotlin.String, 
    var `title`: kotlin.String, 
    var `body`: kotlin.String
) {
    companion object
}
