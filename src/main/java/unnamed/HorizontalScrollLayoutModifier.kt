/*
 * Measures text content so it can be wider than its viewport, clips the reported width to the
 * constraints, and shifts the content left by the scroller's offset. During placement, the cursor
 * offset is mapped into transformed text and turned into a cursor-wide rect. ScrollerPosition is
 * updated with that rect and both widths before its offset is read.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Content whose max intrinsic width fits keeps the constraints. Otherwise the width bound
        // is lifted; for example, 500px content in a 300px slot is measured at 500.
        val placeable = measurable.measure(
            constraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
                constraints
            } else {
                constraints.copy(maxWidth = Constraints.Infinity)
            }
        )

        // In that example the layout is 300 wide while placeable.width stays 500, and both values
        // go to the scroller.
        val width = minOf(placeable.width, constraints.maxWidth)

        return layout(width, placeable.height) {
            // The scroller follows the cursor, given as a cursor-wide rect mirrored in RTL, and
            // the content is placed at minus its offset.
            val cursorRect = textLayoutResultProvider()?.value
                ?.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset)) ?: Rect.Zero
            val thickness = DefaultCursorThickness.roundToPx()
            // For example, in RTL with placeable.width 500, left 40 and thickness 2, cursorLeft is
            // 458.
            val cursorLeft =
                if (layoutDirection == LayoutDirection.Rtl) placeable.width - cursorRect.left - thickness else cursorRect.left
            scrollerPosition.update(
                Orientation.Horizontal, cursorRect.copy(left = cursorLeft, right = cursorLeft + thickness), width, placeable.width
            )
            placeable.placeRelative(-scrollerPosition.offset.roundToInt(), 0)
        }
    }
}
