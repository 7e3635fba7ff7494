/*
 * Places children along one axis with a fixed pixel gap, then may shift the whole group by an
 * alignment offset computed from the leftover space. arrange writes the results into outPositions
 * in place, and arrangeLtr is the same call with left-to-right direction. reverseInput only
 * changes the walk order, and only under right-to-left.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal class SpacedArrangement(
    private val spacing: Float,
    private val reverseInput: Boolean,
    private val sizing: Function2<Int, LayoutDirection, Int>?
) : HorizontalArrangement, VerticalArrangement {
    override val spacingDp: Float
        get() = spacing

    override fun arrange(
        density: DensityScope,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        if (sizes.size == 0) return
        val spacePx = density.roundToPx(spacing)
        // Shadows the field: children are walked from last to first only when the flag is set and
        // the direction is right to left.
        val reverseInput = reverseInput && layoutDirection == LayoutDirection.Rtl

        // Each item starts where the previous one ended, clamped so it still fits
        var occupied = 0
        var lastSpace = 0
        if (!reverseInput) {
            for (index in sizes.indices) {
                val size = sizes[index]
                // Each start is clamped so the child ends inside totalSize. With total 100, sizes
                // [30, 30, 30] and spacing 10, positions are 0, 40 and 70. The third is clamped
                // from 80, and its gap becomes min(10, 0) = 0.
                outPositions[index] = minOf(occupied, totalSize - size)
                lastSpace = minOf(spacePx, totalSize - outPositions[index] - size)
                occupied = outPositions[index] + size + lastSpace
            }
        } else {
            for (index in sizes.indices.reversed()) {
                val size = sizes[index]
                outPositions[index] = minOf(occupied, totalSize - size)
                lastSpace = minOf(spacePx, totalSize - outPositions[index] - size)
                occupied = outPositions[index] + size + lastSpace
            }
        }
        // Drops the trailing gap, so only children and inner gaps count. Sizes [20, 20] with
        // spacing 10 and total 100 give occupied 60 and consumedSize 50.
        val consumedSize = occupied - lastSpace

        // Handle alignment (applies only if there is leftover space)
        if (sizing != null && consumedSize < totalSize) {
            // The sizing function receives the leftover space (50 in that case) and returns one
            // offset, which is added to every position.
            val offset = sizing.invoke(totalSize - consumedSize, layoutDirection)
            for (i in outPositions.indices) {
                outPositions[i] += offset
            }
        }
    }

    override fun arrangeLtr(
        measureContext: MeasureContext,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        arrange(
            measureContext,
            totalSize,
            sizes,
            LayoutDirection.Ltr,
            outPositions
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedArrangement) return false
        if (!DpUnits.areEqual(spacing, other.spacing)) return false
        if (reverseInput != other.reverseInput) return false
        if (sizing != other.sizing) return false
        return true
    }

    override fun hashCode(): Int {
        var result = spacing.hashCode()
        result = 31 * result + reverseInput.hashCode()
        result = 31 * result + (sizing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val prefix = if (reverseInput) "" else "Absolute"
        return "${prefix}Arrangement#spacedAligned(${DpUnits.toDisplayString(spacing)}, $sizing)"
    }
}
