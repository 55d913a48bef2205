/* Bridges for names joined while bringing the app's files together (see mapping/integ.map). */
package com.dornerix.link

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

fun dpToPx(scope: DrawScope, dp: Int): Float = with(scope) { dp.dp.toPx() }
