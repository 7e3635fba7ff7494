/*
 * Lets code handle Compose offsets as raw Long values. Each helper unpacks the Long with
 * Offset(long), works on the Offset, and packs the result with packedValue. The Long holds the
 * float bits of x in its high 32 bits and those of y in its low 32 bits, so it has no meaning as a
 * number. x, xOf and getX are the same operation, and so are y, yOf and getY.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

/** Compose's Offset, boxed and as its packed value, under the names the compiled code gives it. */
typealias PackedOffset = Offset
typealias DurationValue = Offset

val Offset.packed: Long get() = packedValue

/**
 * Both coordinates are zero.
 */
val Offset.Companion.ZERO: Long get() = Offset.Zero.packedValue

fun Offset.Companion.x(offset: Long): Float = Offset(offset).x

fun Offset.Companion.y(offset: Long): Float = Offset(offset).y

fun Offset.Companion.xOf(offset: Long): Float = Offset(offset).x

fun Offset.Companion.yOf(offset: Long): Float = Offset(offset).y

/**
 * Scales both coordinates, with the factor given first: factor 2 applied to (3, 4) gives (6, 8).
 */
fun Offset.Companion.times(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue

fun Offset.Companion.getX(offset: Long): Float = Offset(offset).x

fun Offset.Companion.getY(offset: Long): Float = Offset(offset).y

/** Offsets as their packed values: built, taken apart, subtracted and measured. */
typealias Offsets = Offset

/**
 * Compare packed Longs with ==. Compared as floats, the NaN coordinates of Unspecified would never
 * equal themselves.
 */
val Offset.Companion.UNSPECIFIED: Long get() = Offset.Unspecified.packedValue

fun Offset.Companion.of(x: Float, y: Float): Long = Offset(x, y).packedValue

/**
 * The ints become floats, so values past 2^24 lose precision; 16777217, for example, becomes
 * 16777216.
 */
fun Offset.Companion.fromInts(x: Int, y: Int): Long = Offset(x.toFloat(), y.toFloat()).packedValue

/**
 * Subtracts the second offset from the first, coordinate by coordinate: (5, 5) minus (2, 3) gives
 * (3, 2).
 */
fun Offset.Companion.minus(offset: Long, other: Long): Long = (Offset(offset) - Offset(other)).packedValue

/**
 * The distance from the origin, sqrt(x² + y²), so (3, 4) gives 5.
 */
fun Offset.Companion.distance(offset: Long): Float = Offset(offset).getDistance()
