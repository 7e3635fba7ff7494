package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places [firstItem] and [secondItem] within the given [width] and [height], using
 * [firstHeight] and [secondHeight] when both items are present.
 */
class ItemLayoutDrawer(
    val firstItem: MeasuredItem?,
    val secondItem: MeasuredItem?,
    val metrics: LayoutMetrics,
    val width: Int,
    val height: Int,
    val firstHeight: Int?,
    val secondHeight: Int?
) : Lambda<Unit>(1), (PlacementArea) -> Unit {
    override fun invoke(placeable: PlacementArea) {
        val first = firstItem
        val second = secondItem
        when {
            // place both items centered horizontally, the second one above the first
            first != null && second != null -> {
                // Both heights are required when both items exist, otherwise this throws.
                val height1 = firstHeight!!
                val height2 = secondHeight!!
                // A larger gap is used when the two heights differ.
                val bottomOffset =
                    metrics.roundToPx(if (height1 == height2) ItemSpacing.equalHeightGap else ItemSpacing.unequalHeightGap)
                val titleHeight =
                    metrics.roundToPx(LabelMetrics.spacing) + bottomOffset
                // Vertical distance between the two items: second's height minus height1 plus
                // spacing, e.g. 40 - 30 + 8 = 18.
                val titleWidth = second.height - height1 + metrics.roundSizeToPx(
                    ItemSpacing.secondItemSpacing
                )
                val firstItemWidth = first.width
                val x1 = (width - firstItemWidth) / 2
                // The first item sits above height2 plus the title band, measured from the bottom.
                val y1 = height - height2 - titleHeight
                placeable.place(first, x1, y1)
                val secondX = (width - second.width) / 2
                // The second item is placed higher than the first by that distance.
                val secondY = y1 - titleWidth
                placeable.place(second, secondX, secondY)
            }

            // place only the first item, centered vertically
            first != null -> {
                // A single item is flush left, not centered horizontally.
                placeable.place(first, 0, (height - first.height) / 2)
            }

            // place only the second item, centered vertically
            second != null -> {
                placeable.place(second, 0, (height - second.height) / 2)
            }

            else -> {}
        }
    }
}
