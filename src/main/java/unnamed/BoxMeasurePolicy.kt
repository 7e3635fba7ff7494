/*
 * Measures the children of a box layout and sizes the box to fit the largest child, never below
 * the minimum constraints. A single child takes a short path. With several children, those that do
 * not match the parent size are measured first and their sizes fix the box. Children that do match
 * are then measured against that box size. Placement is handed to a lambda object built from the
 * placeables.
 */
package unnamed

import kotlin.math.max

internal class BoxMeasurePolicy(
    internal val alignment: Alignment,
    private val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun measure(context: MeasureContext, measurables: List<Measurable>, constraints: Long): MeasureResult {
        if (measurables.isEmpty()) {
            // With no children, the box takes exactly the minimum width and height and places
            // nothing.
            return context.layout(constraints.minWidth, constraints.minHeight, FormatAction.empty)
        }

        // Unless min constraints are propagated, children may be smaller than the box minimum.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            constraints.copy(minWidth = 0, minHeight = 0)
        }

        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.getParentData() as? BoxChildData
            val (boxWidth, boxHeight, placeable) =
                if (boxChildData?.matchParentSize ?: false) {
                    val width = constraints.minWidth
                    val height = constraints.minHeight
                    Triple(width, height, measurable.measure(
                        ComponentKind.fixedSize(constraints.minWidth, constraints.minHeight)
                    ))
                } else {
                    val p = measurable.measure(contentConstraints)
                    // The box grows to fit the child but not below the minimum; a 100x50 minimum
                    // and an 80x70 child give a 100x70 box.
                    Triple(
                        max(constraints.minWidth, p.width),
                        max(constraints.minHeight, p.height),
                        p
                    )
                }
            return context.layout(boxWidth, boxHeight,
            PlacementBlock(placeable, measurable, context, boxWidth, boxHeight, this)
            )
        } else {
            // Slots for match-parent children stay null until the second pass fills them.
            val placeables = arrayOfNulls<Placeable?>(measurables.size)
            // Measure the children that don't match the parent size first.
            var hasMatchParentSizeChildren = false
            var boxWidth = constraints.minWidth
            var boxHeight = constraints.minHeight
            for (i in measurables.indices) {
                val measurable = measurables[i]
                val boxChildData = measurable.getParentData() as? BoxChildData
                if (boxChildData?.matchParentSize ?: false) {
                    hasMatchParentSizeChildren = true
                } else {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[i] = placeable
                    boxWidth = max(boxWidth, placeable.width)
                    boxHeight = max(boxHeight, placeable.height)
                }
            }
            // Now measure match parent width or height children, if any.
            if (hasMatchParentSizeChildren) {
                // An unbounded size gives a minimum of 0.
                val matchParentSizeConstraints = LayoutConstraints.create(
                    if (boxWidth == Int.MAX_VALUE) 0 else boxWidth,
                    boxWidth,
                    if (boxHeight == Int.MAX_VALUE) 0 else boxHeight,
                    boxHeight
                )
                // These children get the box size from the first pass, so they never enlarge the
                // box; other children of 80x40 and 120x30 with a zero minimum give a 120x40 box.
                for (i in measurables.indices) {
                    val measurable = measurables[i]
                    val boxChildData = measurable.getParentData() as? BoxChildData
                    if (boxChildData?.matchParentSize ?: false) {
                        placeables[i] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }

            return context.layout(boxWidth, boxHeight,
                PlaceLayoutLambda(placeables, measurables, context, boxWidth, boxHeight, this)
            )
        }
    }

    /**
     * Equality and hash use only alignment and propagateMinConstraints, so two policies with the
     * same pair compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
