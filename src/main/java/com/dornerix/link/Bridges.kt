/*
 * Bridges for the link step (mapping/): where R8 reordered a library call's arguments or wrote an outline,
 * the mapping points the call here, and these call the real library.
 */
package com.dornerix.link

import kotlin.jvm.internal.Intrinsics

fun checkNotNullParameter(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)

fun checkNotNullExpressionValue(expression: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, expression)

fun concat(first: Any?, second: String) = first.toString() + second
