/*
 * Wraps kotlin.math rounding, CornerRadius components and Compose's lerp so they can be called
 * statically. packTwoInts masks the second value to its low 32 bits, because otherwise a negative
 * second would sign-extend over the first. For example, (1, -1) packs to 0x00000001FFFFFFFF.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import kotlin.math.roundToInt

// Rounding and packing helpers (kotlin.math and Compose's geometry) as the compiled code calls them.
object MathUtil {
    /**
     * Ties round toward positive infinity (2.5 gives 3, -2.5 gives -2). Values beyond the Int
     * range clamp to its limits, and NaN throws IllegalArgumentException.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    fun round(value: Float): Int = value.roundToInt()

    fun radiusX(radius: CornerRadius): Float = radius.x

    fun radiusY(radius: CornerRadius): Float = radius.y

    /** The first value in the high 32 bits, the second in the low ones, as Compose packs sizes. */
    fun packTwoInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

    /**
     * Unlike roundToInt, NaN gives 0 here instead of throwing; 1.2 gives 2 and -1.8 gives -1.
     */
    @JvmStatic
    fun ceilToInt(value: Float): Int = kotlin.math.ceil(value).toInt()

    /**
     * The fraction is not clamped, so lerp(0, 10, 1.5) gives 15.
     */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}

typealias MathUtils = MathUtil
