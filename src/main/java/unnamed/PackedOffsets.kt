package unnamed

import androidx.compose.ui.geometry.Offset

/** Compose's Offset, boxed and as its packed value, under the names the compiled code gives it. */
typealias PackedOffset = Offset

val Offset.packed: Long get() = packedValue

val Offset.Companion.ZERO: Long get() = Offset.Zero.packedValue

fun Offset.Companion.x(offset: Long): Float = Offset(offset).x

fun Offset.Companion.y(offset: Long): Float = Offset(offset).y

fun Offset.Companion.xOf(offset: Long): Float = Offset(offset).x

fun Offset.Companion.yOf(offset: Long): Float = Offset(offset).y

fun Offset.Companion.times(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue
