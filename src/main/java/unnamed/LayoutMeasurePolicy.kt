/*
 * Measures and places content for three layouts chosen by kind, casting subject and payload to
 * different types in each branch. Kind 0 only passes the layout direction to a LayoutNodeHolder
 * and takes up no space. Kind 1 turns Compose constraints into Android measure specs, measures a
 * ComposeViewHolder, takes its measured size, and attaches the view while placing. Kind 2 and
 * above stack an optional text above an optional icon. The intrinsic size queries measure the host
 * view directly only for kind 1; the other kinds use the interface defaults.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * Measure policy shared by three layouts, selected by [kind].
 */
class LayoutMeasurePolicy(
    private val kind: Int,
    private val subject: Any?,
    private val payload: Any?,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = when (kind) {
        // The direction is passed on during measurement, and the node reports a zero size with
        // nothing placed, so it takes no room in its parent.
        0 -> {
            (subject as LayoutNodeHolder)
                .setParentLayoutDirection(payload as LayoutDirection)
            layout(0, 0) {}
        }
        1 -> {
            // The cast throws if subject is not a ComposeViewHolder, so kind 1 must be built with
            // one.
            val host = subject as ComposeViewHolder
            // With no child view, the node takes the smallest size the constraints allow and
            // places nothing.
            if (host.childCount == 0) {
                layout(
                    constraints.minWidth,
                    constraints.minHeight,
                ) {}
            } else {
                // Nonzero minimum constraints are copied to the first child as its minimum size,
                // so the Android measure pass does not report less than Compose requires; a zero
                // minimum leaves the child's own minimum unchanged.
                if (constraints.minWidth != 0) {
                    host.getChildAt(0).minimumWidth = constraints.minWidth
                }
                if (constraints.minHeight != 0) {
                    host.getChildAt(0).minimumHeight = constraints.minHeight
                }
                // layoutParams!! throws if the host has no layout params, so they must be set
                // before the first measure; the same holds in every intrinsic query.
                val childWidthMeasureSpec = SpecUtils.obtainMeasureSpec(
                    view = host,
                    minSize = constraints.minWidth,
                    maxSize = constraints.maxWidth,
                    viewLayoutParam = host.layoutParams!!.width,
                )
                val childHeightMeasureSpec = SpecUtils.obtainMeasureSpec(
                    view = host,
                    minSize = constraints.minHeight,
                    maxSize = constraints.maxHeight,
                    viewLayoutParam = host.layoutParams!!.height,
                )
                host.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                val node = payload as LayoutNode
                // The view is attached only in the placement block, so measuring without placing
                // never attaches it.
                layout(host.measuredWidth, host.measuredHeight) {
                    ViewAttachCallback(host, node).attachViewToParent()
                }
            }
        }
        else -> {
            // Text is measured only when subject is non-null, and minHeight is set to 0 so a tall
            // minimum does not stretch it; first throws if no child has layoutId "text".
            val content = subject as ButtonContent?
            val textPlaceable =
                content?.let { cfg ->
                    measurables
                        .first { it.layoutId == "text" }
                        .measure(constraints.copy(minHeight = 0))
                }

            val iconContent = payload as (@Composable () -> Unit)?
            val iconPlaceable =
                iconContent?.let {
                    // The icon gets the full constraints; first throws if no child has layoutId
                    // "icon".
                    measurables
                        .first { it.layoutId == "icon" }
                        .measure(constraints)
                }

            val contentWidth = maxOf(
                textPlaceable?.width ?: 0,
                iconPlaceable?.width ?: 0,
            )

            // Both parts present means IconSpacing goes between them; with one or none,
            // ButtonHorizontalPadding is added instead. For example, a 40x20 text and a 24x24 icon
            // give a width of 40 and a height of 44 plus IconSpacing in pixels.
            val contentHeight = (textPlaceable?.height ?: 0) + (iconPlaceable?.height ?: 0) + roundToPx(
                if (textPlaceable != null && iconPlaceable != null)
                    ScreenContent.IconSpacing
                else
                    ScreenContent.ButtonHorizontalPadding
            )

            // The baselines are null when there is no text, and placeContent receives them
            // together with both placeables and the content size.
            val firstBaseline = textPlaceable?.get(FirstBaseline)
            val lastBaseline = textPlaceable?.get(LastBaseline)

            layout(contentWidth, contentHeight) {
                placeContent(textPlaceable, iconPlaceable, this@measure, contentWidth, contentHeight, firstBaseline, lastBaseline)
            }
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = when (kind) {
        0 -> super.maxIntrinsicHeight(measurables, width)
        // Each query measures the host with the given width bound and an unspecified height (mode
        // 0), so the min and max queries return the same value. The host keeps this measurement
        // until measure runs again.
        1 -> {
            val host = subject as ComposeViewHolder
            val childWidthMeasureSpec = SpecUtils.obtainMeasureSpec(
                view = host,
                minSize = 0,
                maxSize = width,
                viewLayoutParam = host.layoutParams!!.width,
            )
            host.measure(childWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0))
            host.measuredHeight
        }
        else -> super.maxIntrinsicHeight(measurables, width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = when (kind) {
        0 -> super.maxIntrinsicWidth(measurables, height)
        1 -> {
            // The width is left unspecified (mode 0) and only the height is bounded, so the host
            // reports its natural width for the given height.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val host = subject as ComposeViewHolder
            val childHeightMeasureSpec = SpecUtils.obtainMeasureSpec(
                view = host,
                minSize = 0,
                maxSize = height,
                viewLayoutParam = host.layoutParams!!.height,
            )
            host.measure(measureSpec, childHeightMeasureSpec)
            host.measuredWidth
        }
        else -> super.maxIntrinsicWidth(measurables, height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = when (kind) {
        0 -> super.minIntrinsicHeight(measurables, width)
        1 -> {
            val host = subject as ComposeViewHolder
            val childWidthMeasureSpec = SpecUtils.obtainMeasureSpec(
                view = host,
                minSize = 0,
                maxSize = width,
                viewLayoutParam = host.layoutParams!!.width,
            )
            host.measure(childWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0))
            host.measuredHeight
        }
        else -> super.minIntrinsicHeight(measurables, width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = when (kind) {
        0 -> super.minIntrinsicWidth(measurables, height)
        1 -> {
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val host = subject as ComposeViewHolder
            val childHeightMeasureSpec = SpecUtils.obtainMeasureSpec(
                view = host,
                minSize = 0,
                maxSize = height,
                viewLayoutParam = host.layoutParams!!.height,
            )
            host.measure(measureSpec, childHeightMeasureSpec)
            host.measuredWidth
        }
        else -> super.minIntrinsicWidth(measurables, height)
    }
}
