/*
 * Combines two intrinsic sizers so that each minimum width or height is the larger of the two
 * results, with or without a layout direction. Equality, hashing and text form all depend on both
 * operands in order, so swapping `first` and `second` gives an unequal value.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class UnionIntrinsicSizer(
    val first: IntrinsicSizer,
    val second: IntrinsicSizer,
) : IntrinsicSizer {

    override fun minIntrinsicWidth(density: DensityScope): Int =
        max(first.minIntrinsicWidth(density), second.minIntrinsicWidth(density))

    override fun minIntrinsicWidthInDirection(density: DensityScope, layoutDirection: LayoutDirection): Int =
        max(
            first.minIntrinsicWidthInDirection(density, layoutDirection),
            second.minIntrinsicWidthInDirection(density, layoutDirection)
        )

    override fun minIntrinsicHeight(density: DensityScope): Int =
        max(first.minIntrinsicHeight(density), second.minIntrinsicHeight(density))

    override fun minIntrinsicHeightInDirection(density: DensityScope, layoutDirection: LayoutDirection): Int =
        max(
            first.minIntrinsicHeightInDirection(density, layoutDirection),
            second.minIntrinsicHeightInDirection(density, layoutDirection)
        )

    /**
     * Two unions are equal only when their operands match position by position; a union never
     * equals a sizer of another type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is UnionIntrinsicSizer) {
            return (other.first == first && other.second == second)
        }
        return false
    }

    /**
     * Order-sensitive like `equals`; the sum may overflow and wrap, which is harmless for a hash.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = "($first \u222a $second)"
}
