package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // If the content fits, it is measured normally; otherwise the width is unbounded so the
        // text can scroll horizontally.
        val placeable = measurable.measure(
            constraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
                constraints
            } else {
                constraints.copy(maxWidth = Constraints.Infinity)
            }
        )

        // The reported width is capped at maxWidth, so overflowing content is clipped to the
        // viewport rather than widening the layout.
        val width = minOf(placeable.width, constraints.maxWidth)

        return layout(width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
