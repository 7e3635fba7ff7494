/*
 * Reads widths and heights from Compose Size values, boxed or packed into a Long, and adds
 * packed-form helpers to Size's companion. A packed size holds the width's float bits in the high
 * 32 bits and the height's in the low 32. Each helper rebuilds a Size from the Long and reads the
 * field.
 */
package unnamed

import androidx.compose.ui.geometry.Size

/** Compose's Size read from its packed value, as the compiled drawing and layout code passes it. */
object ConvertUtils {
    /**
     * Both halves are the bits of 0f, so the packed value is 0L.
     */
    val Zero: Long = Size.Zero.packedValue

    fun width(size: Long): Float = Size(size).width

    fun height(size: Long): Float = Size(size).height

    fun width(size: Size): Float = size.width

    fun height(size: Size): Float = size.height

    fun unpackWidth(size: Long): Float = width(size)

    fun unpackHeight(size: Long): Float = height(size)
}

/** Compose's Size, boxed and as its packed value, under the names the compiled code gives it. */
typealias PackedSize = Size
typealias SizeValue = Size

val Size.packed: Long get() = packedValue

/**
 * Unspecified holds NaN in both halves, so its width reads as NaN and comparing the Long is the
 * way to detect it.
 */
val Size.Companion.UNSPECIFIED: Long get() = Size.Unspecified.packedValue

fun Size.Companion.width(size: Long): Float = Size(size).width

fun Size.Companion.height(size: Long): Float = Size(size).height

fun Size.Companion.minDimension(size: Long): Float = Size(size).minDimension

fun Size.Companion.isEmpty(size: Long): Boolean = Size(size).isEmpty()

fun Size.Companion.isZero(size: Long): Boolean = Size(size) == Size.Zero

fun Size.Companion.format(size: Long): String = Size(size).toString()

/**
 * Compares raw bits, so a size with width 0f and one with -0f differ here though the floats are
 * equal.
 */
fun Size.Companion.equal(size: Long, other: Long): Boolean = size == other

fun Size.Companion.areEqual(size: Long, other: Long): Boolean = size == other
