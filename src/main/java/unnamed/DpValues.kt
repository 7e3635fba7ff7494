/*
 * Wraps raw floats in Dp to use its equality and text, and packs a width and a height into a
 * DpSize.
 */
package unnamed

import androidx.compose.ui.unit.Dp

/** Dp helpers for values held as plain floats: Compose's own equality and text of a Dp. */
object DpValues {
    fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    fun format(value: Float): String = Dp(value).toString()
}

/** Builds a [DpSize] with the width in the high 32 bits and the height in the low 32 bits. */
object DpFunctions {
    /**
     * toRawBits keeps each float exactly, so width and height unpack unchanged.
     */
    fun dpSize(width: Float, height: Float): DpSize =
        DpSize(MathUtil.packTwoInts(width.toRawBits(), height.toRawBits()))
}
