/*
 * Bridges for the link step (mapping/): where R8 reordered a library call's arguments or wrote an outline,
 * the mapping points the call here, and these call the real library.
 */
package com.dornerix.link

import kotlin.jvm.internal.Intrinsics

fun checkNotNullParameter(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)

fun checkNotNullExpressionValue(expression: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, expression)

fun concat(first: Any?, second: String) = first.toString() + second

// Compose runtime: Updater.set with R8's argument order (value, composer, block).
fun updaterSet(value: Any?, composer: androidx.compose.runtime.Composer, block: Function2<Any?, Any?, Unit>) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply<Any?, Any?>(value) { v -> block.invoke(this, v) }
    }
}

// R8's outline of the SetCompositeKeyHash update: remember the hash, then apply it to the node.
fun setCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: Function2<Any?, Int, Unit>) {
    composer.updateRememberedValue(hash)
    composer.apply<Int, Any?>(value) { v -> block.invoke(this, v) }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun saver(save: Any, unused: Int, restore: Any): androidx.compose.runtime.saveable.Saver<Any?, Any> =
    androidx.compose.runtime.saveable.Saver(save as androidx.compose.runtime.saveable.SaverScope.(Any?) -> Any?, restore as (Any) -> Any?)

// StateFlowImpl.updateState(expected, value); with no expected value it is a plain set.
fun updateState(flow: kotlinx.coroutines.flow.MutableStateFlow<Any?>, expected: Any?, value: Any?): Boolean =
    if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)

// kotlin.text.take with R8's argument order (n, text).
fun take(n: Int, text: String) = text.take(n)

// String and hashCode outlines that R8 wrote for string templates and data classes.
fun concat3(first: Any?, second: Any?, third: Any?) = "$first$second$third"

fun concatAround(n: Int, prefix: String, suffix: String) = "$prefix$n$suffix"

fun appendBoth(builder: StringBuilder, first: Any?, second: Any?): String = builder.append(first).append(second).toString()

fun hashInt(value: Int, hash: Int, factor: Int) = (hash + value) * factor

fun hashLong(hash: Int, factor: Int, value: Long) = (hash + value.hashCode()) * factor

fun hashBoolean(hash: Int, factor: Int, value: Boolean) = (hash + value.hashCode()) * factor

// kotlin.UnsignedKt.ulongToString with R8's argument order (radix, value).
fun ulongToString(radix: Int, value: Long) = value.toULong().toString(radix)

// FileTreeWalk's constructor as R8 trimmed it (start, direction, onEnter, maxDepth).
@Suppress("UNUSED_PARAMETER")
fun walkFiles(dir: java.io.File, direction: kotlin.io.FileWalkDirection, onEnter: Any?, maxDepth: Int) = dir.walk(direction).maxDepth(maxDepth)

fun iteratorOf(sequence: Any): Iterator<*> = (sequence as Sequence<*>).iterator()

// kotlin.io.copyTo with its defaults, which R8 dropped.
fun copyFile(source: java.io.File, target: java.io.File) = source.copyTo(target)

// Boxes of Kotlin value classes for Java code, which can't call their box-impl; the first commit's Java calls
// the constructors (BindOfferTask, AcceptOfferTask, SaveShareTask, the core binding's converters), which javac
// can't see.
fun boxUShort(value: Short): UShort? = value.toUShort()

fun boxULong(value: Long): ULong? = value.toULong()

fun boxUInt(value: Int): UInt? = value.toUInt()

fun boxUByte(value: Byte): UByte? = value.toUByte()

fun boxResult(value: Any?): Any = Result::class.java.getMethod("box-impl", Any::class.java).invoke(null, value)!!

// The values of the unsigned boxes, which the converters read where R8 inlined their unbox-impl; JvmName keeps
// the names that Kotlin would mangle for the unsigned parameters.
@JvmName("unboxUShort")
fun unboxUShort(value: UShort?): Short = value!!.toShort()

@JvmName("unboxULong")
fun unboxULong(value: ULong?): Long = value!!.toLong()

@JvmName("unboxUInt")
fun unboxUInt(value: UInt?): Int = value!!.toInt()

@JvmName("unboxUByte")
fun unboxUByte(value: UByte?): Byte = value!!.toByte()
