/*
 * Draws nothing of its own; instead it moves the canvas before the line's text is drawn. When the
 * line containing start is the layout's final line and that line is ellipsized, drawLeadingMargin
 * translates the canvas horizontally by the left padding plus the right padding from the ellipsis
 * helpers. getLeadingMargin reports no width, so the offset never changes line breaking.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/** Shifts the last line by its ellipsis paddings when that line is ellipsized. */
class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        var startPadding = 0.0f
        if (layout != null && paint != null) {
            val lineIndex = layout.getLineForOffset(start)
            // Only the final line qualifies, e.g. with lineCount 3 only line index 2 is shifted.
            if (lineIndex == layout
                    .lineCount - 1
            ) {
                val metrics = TextDirectionDefaults.metrics
                if (layout.getEllipsisCount(lineIndex) > 0) {
                    val leftPadding = getEllipsizedLeftPadding(layout, lineIndex, paint)
                    startPadding = getEllipsizedRightPadding(layout, lineIndex, paint) + leftPadding
                }
            }
        }
        // A zero offset, which covers non-final, non-ellipsized or null-input cases, leaves the
        // canvas untouched.
        if (startPadding != 0.0f) canvas!!.translate(startPadding, 0.0f)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Zero margin keeps the layout width unchanged; shifting happens purely during drawing.
        return 0
    }
}
