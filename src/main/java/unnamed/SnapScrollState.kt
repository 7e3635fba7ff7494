/*
 * Keeps a bring-into-view target visible when its container shrinks, and computes how far to
 * scroll for queued requests. updateOffset receives the container's packed size. When that size
 * shrinks along the scroll axis, it measures the anchor-end bounds inside the anchor-start
 * coordinates. If that target had been in view but no longer is, it launches a snap animation
 * once. computeScrollDelta picks a target from the queued requests, or uses the snap target while
 * a snap is pending, and asks motionCurve for the distance along the axis.
 */
package unnamed

import kotlin.Float
import kotlin.Long
import kotlin.math.abs

class SnapScrollState(
    var orientation: Orientation,
    var animationSource: ScrollLogic,
    var isReversed: Boolean,
    var motionCurve: ScrollIntoViewSpec,
) : DelegatingModifierNode(), LayoutAwareNode {
    var anchorStart: LayoutCoordinates? = null
    var anchorEnd: LayoutCoordinates? = null
    /**
     * Bounds found on the previous shrink; while this is null, the current target stands in for
     * it.
     */
    var lastTarget: ColorValue? = null
    var snapPending: Boolean = false
    var animationRunning: Boolean = false
    /**
     * Holds the scroll requests whose bounds computeScrollDelta scans from the last to the first.
     */
    val candidates: EmailTextWatcher = EmailTextWatcher(10)
    /**
     * Holds the container's packed size despite its name; while it is 0, computeScrollDelta
     * returns 0.
     */
    var currentOffset: Long = 0L
    /**
     * Built once from the spec present at construction, so replacing motionCurve later does not
     * change it.
     */
    val settleTracker: ScrollAnimationState = ScrollAnimationState(motionCurve.scrollAnimationSpec)

    override fun setStartAnchor(coordinates: LayoutCoordinates) {
        anchorStart = coordinates
    }

    override fun updateOffset(newOffset: Long) {
        val previousOffset = currentOffset
        currentOffset = newOffset
        // Packed size: width in the high 32 bits, height in the low 32 bits; only a shrink along the axis matters.
        val hasChanged = when (orientation) {
            Orientation.Vertical -> (newOffset and 0xffffffffL).toInt().compareTo((previousOffset and 0xffffffffL).toInt()) < 0
            Orientation.Horizontal -> (newOffset shr 32).toInt().compareTo((previousOffset shr 32).toInt()) < 0
        }
        // Vertical example: an old height of 800 and a new height of 600 give 600 < 800, so the
        // check continues; growing to 900 returns here.
        if (!hasChanged) {
            return
        }
        val findSnapTarget = findSnapTarget()
        if (findSnapTarget != null) {
            val previousTarget = lastTarget ?: findSnapTarget
            // A snap starts only when the target was in view at the old size, is out of view at
            // the new size, and no snap or animation is already under way, so one shrink launches
            // at most one animation.
            if (!animationRunning && !snapPending && isAtTarget(previousTarget, previousOffset) && !isAtTarget(findSnapTarget, newOffset)) {
                snapPending = true
                launchSnapAnimation()
            }
            lastTarget = findSnapTarget
        }
    }

    /**
     * Returns null unless both anchors are set and attached.
     */
    fun findSnapTarget(): ColorValue? {
        val navController = anchorStart?.takeIf { it.isAttached } ?: return null
        val navController2 = anchorEnd?.takeIf { it.isAttached } ?: return null
        return navController.localBoundingBoxOf(navController2, false)
    }

    /**
     * A target counts as in view when motionCurve would move it by at most half a pixel on each
     * axis.
     */
    fun isAtTarget(bounds: ColorValue, size: Long): Boolean {
        val offset = getAnchorOffset(bounds, size)
        return abs(DurationValue.x(offset)) <= 0.5f && abs(DurationValue.y(offset)) <= 0.5f
    }

    fun launchSnapAnimation() {
        if (animationRunning) throw IllegalStateException("launchAnimation called when previous animation was running")
        // The launch is undispatched, so the animation block runs in the caller's frame until it
        // first suspends. Calling this while an animation runs throws IllegalStateException.
        CoroutineBuilders.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, SnapAnimationBlock(this, null), 1)
    }

    /**
     * Returns a packed offset in which only the scroll-axis component is set and the other
     * component is 0.
     */
    fun getAnchorOffset(bounds: ColorValue, size: Long): Long {
        val containerSize = AppUtils.toSize(size)
        return when (orientation) {
            Orientation.Vertical -> OffsetFactory.offset(0f, motionCurve.calculateScrollDistance(bounds.top, bounds.bottom - bounds.top, ConvertUtils.height(containerSize)))
            Orientation.Horizontal -> OffsetFactory.offset(motionCurve.calculateScrollDistance(bounds.left, bounds.right - bounds.left, ConvertUtils.width(containerSize)), 0f)
        }
    }

    fun computeScrollDelta(): Float {
        val isEmpty = PackedSize.areEqual(currentOffset, 0L)
        val offset = if (isEmpty) 0f else {
            val requests = candidates.requests

            // Scan from the last request; stop at the first one whose bounds exceed the viewport.
            var target: ColorValue? = null
            // Example with requests [A fits, B too large, C fits]: C is taken, B stops the scan,
            // and the result is C. With [A fits, C fits], the scan ends on A. If the last request
            // is too large and nothing came before it, that request is used.
            var i = requests.size - 1
            while (i >= 0) {
                val bounds = (requests.content[i] as ScrollRequest).currentBounds.invoke()
                if (bounds != null) {
                    val boundsSize = SizeFactory.size(bounds.width(), bounds.height())
                    val containerSize = AppUtils.toSize(currentOffset)
                    val compare = when (orientation) {
                        Orientation.Vertical -> ConvertUtils.height(boundsSize).compareTo(ConvertUtils.height(containerSize))
                        Orientation.Horizontal -> ConvertUtils.width(boundsSize).compareTo(ConvertUtils.width(containerSize))
                    }
                    if (compare > 0) {
                        if (target == null) {
                            target = bounds
                        }
                        break
                    }
                    target = bounds
                }
                i--
            }

            // When no request has bounds, a pending snap falls back to the anchor target;
            // otherwise the delta is 0.
            val snapBounds = target ?: (if (snapPending) findSnapTarget() else null) ?: return 0f

            val viewportSize = AppUtils.toSize(currentOffset)
            when (orientation) {
                Orientation.Vertical -> motionCurve.calculateScrollDistance(snapBounds.top, snapBounds.bottom - snapBounds.top, ConvertUtils.height(viewportSize))
                Orientation.Horizontal -> motionCurve.calculateScrollDistance(snapBounds.left, snapBounds.right - snapBounds.left, ConvertUtils.width(viewportSize))
            }
        }
        return offset
    }
}
