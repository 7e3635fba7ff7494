/*
 * Drives a two-phase snap fling for a pager. A decay estimate of how far distance would carry
 * picks a target at most one page from the start, and SnapFlingController.approach animates toward
 * it. From the settled state it finds the nearest page-boundary offsets on either side, picks one
 * by velocity or drag position, and animates onto it with snapSpec. The offset Ref is shared by
 * both step callbacks, so each phase reports progress through callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SmoothScrollCoroutine(
    private val scrollState: SnapFlingController,
    private val distance: Float,
    private val callback: (Float) -> Unit,
    private val animationSpec: FlingScope,
) {
    suspend fun run(): Any? {
        /* -------- obtaining boundary item start coordinate -------- */
        val c = scrollState
        val snapSource = c.layoutSource
        val layout = snapSource.pagerState
        val pageSize = layout.pageSize()
        val childSize = layout.pageSpacing() + pageSize
        ConverterDefaults.floatConverter
        val decayOffset = (DecayTargetCalculator(snapSource.decayHolder.spec)
            .targetValue(FloatVector(0f), FloatVector(distance)) as FloatVector).value
        // A negative fling counts from the page after the current one.
        val startPage = if (distance < 0f) layout.currentPage + 1 else layout.currentPage
        // E.g. stride 100, decayOffset 250, currentPage 3 and positive distance give startPage 3
        // and targetPage 5 (capped at pageCount); the next step clamps it to 4, and
        // approachDistance becomes |1*100|-100 = 0.
        val targetPage = ((decayOffset / childSize).toInt() + startPage).coerceIn(0, layout.pageCount())
        layout.pageSize()
        layout.pageSpacing()
        val boundedPage = targetPage.coerceIn(startPage - 1, startPage + 1).coerceIn(0, layout.pageCount())
        var approachDistance = Math.abs((boundedPage - startPage) * childSize) - childSize
        if (approachDistance < 0) {
            approachDistance = 0
        }
        val approachLength = Math.abs(
            if (approachDistance == 0) approachDistance.toFloat() else approachDistance * Math.signum(distance)
        )
        // Restores the sign of distance on the magnitude; a zero distance gives zero.
        val initialOffset = Math.signum(distance) * approachLength
        val offset = Ref.FloatRef()
        offset.element = initialOffset
        callback(initialOffset)
        /* -------- animate from 0 to predefined point (multiple items away) -------- */
        val element = offset.element
        val approachStep = ApproachStepCallback(offset, callback)
        val settled = SnapFlingController.approach(c, animationSpec, element, distance, approachStep) as AnimState
        val settledSource = c.layoutSource
        // The approach's end velocity decides the final snap direction below.
        val velocity = (settled.velocityValue() as Number).toFloat()
        val pagerState = settledSource.pagerState
        val settledPageSize = pagerState.pageSize()
        val pageStride = pagerState.pageSpacing() + settledPageSize
        val position = pagerState.scrollPosition
        val currentPage = (position.pageState as IntState).intValue()
        val currentOffset = PagerOffsets.currentPageOffset(pagerState, pageStride)
        val halfVisible = (pagerState.layoutInfo().visiblePages as List<*>).size / 2
        var lowerBound = 0
        var page = currentPage
        var pageOffset = currentOffset
        var fMax = Float.POSITIVE_INFINITY
        var fMin = Float.NEGATIVE_INFINITY
        // Walks backward from the current page to max(currentPage - halfVisible, 0). It keeps the
        // non-positive offset closest to zero in fMin and the non-negative one closest to zero in
        // fMax; e.g. stride 100 and currentOffset -30 give -30 and -130, so fMin is -30.
        while (true) {
            val firstPage = currentPage - halfVisible
            if (firstPage >= 0) {
                lowerBound = firstPage
            }
            if (page < lowerBound) break
            PagerLayouts.checkLayout(pagerState.layoutInfo())
            val viewportStart = pagerState.layoutInfo().viewportStart
            val viewportEnd = pagerState.layoutInfo().viewportEnd
            val layoutPageSize = pagerState.layoutInfo().pageSize
            val candidate = pageOffset.toFloat() - 0
            if (candidate <= 0.0f && candidate > fMin) {
                fMin = candidate
            }
            if (candidate >= 0.0f && candidate < fMax) {
                fMax = candidate
            }
            pageOffset -= pageStride
            page--
            lowerBound = 0
        }
        var nextPage = currentPage + 1
        var nextOffset = currentOffset + pageStride
        // Same search forward, capped at the last page; continuing the example, the next page at
        // 70 sets fMax to 70.
        while (true) {
            var lastPage = currentPage + halfVisible
            val maxPage = pagerState.pageCount() - 1
            if (lastPage > maxPage) lastPage = maxPage
            if (nextPage > lastPage) break
            PagerLayouts.checkLayout(pagerState.layoutInfo())
            val viewportStart = pagerState.layoutInfo().viewportStart
            val viewportEnd = pagerState.layoutInfo().viewportEnd
            val layoutPageSize = pagerState.layoutInfo().pageSize
            val candidate = nextOffset.toFloat() - 0
            if (candidate >= 0.0f && candidate < fMax) {
                fMax = candidate
            }
            if (candidate <= 0.0f && candidate > fMin) {
                fMin = candidate
            }
            nextOffset += pageStride
            nextPage++
        }
        var direction = 0
        // With only one side found, both bounds take that side's value.
        if (fMin == Float.NEGATIVE_INFINITY) {
            fMin = fMax
        }
        if (fMax == Float.POSITIVE_INFINITY) {
            fMax = fMin
        }
        pagerState.layoutInfo()
        val draggingBackward = if (Offsets.mainAxis(pagerState.dragOffset()) < 0.0f) 1 else 0
        pagerState.layoutInfo()
        val pageFraction = Offsets.mainAxis(pagerState.dragOffset()) / pagerState.layoutInfo().pageSize
        // Fractional part of the drag in pages, truncated toward zero: 1.4 gives 0.4 and -1.4
        // gives -0.4.
        val fractionPart = pageFraction - pageFraction.toInt()
        val density = pagerState.density
        // 0: too slow to fling, 1: forward, 2: backward
        if (!(Math.abs(velocity) < density.toPx(SnapAnimations.minVelocityThreshold))) {
            direction = if (velocity > 0.0f) 1 else 2
        }
        if (direction == 0) {
            // For a slow fling there are three cases. A drag fraction beyond positionThreshold
            // snaps forward only for a negative drag. Otherwise, an offset of at least
            // min(minSnapDistance, half a page) over pageSize snaps forward only for a
            // non-negative drag. Otherwise the nearer bound wins, ties going to fMax, so -30
            // against 70 keeps -30.
            val snapForward = if (Math.abs(fractionPart) > settledSource.positionThreshold) {
                draggingBackward != 0
            } else if (Math.abs((position.offsetState as FloatState).floatValue()) >= Math.abs(
                    Math.min(pagerState.density.toPx(SnapDefaults.minSnapDistance), pagerState.pageSize() / 2.0f) /
                        pagerState.pageSize()
                )
            ) {
                draggingBackward == 0
            } else {
                !(Math.abs(fMin) < Math.abs(fMax))
            }
            // From here on fMin holds the chosen target; snapping forward copies fMax into it.
            if (snapForward) {
                fMin = fMax
            }
        } else if (direction != 1) {
            if (direction != 2) {
                fMin = 0.0f
            }
        } else {
            fMin = fMax
        }
        // If both searches found nothing, the bounds are still infinite and fall back to a zero
        // target.
        if (fMin == Float.POSITIVE_INFINITY || fMin == Float.NEGATIVE_INFINITY) {
            fMin = 0.0f
        }
        /* -------- animate to precise offset even if we "jump" past the item -------- */
        offset.element = fMin
        val settleState = AnimationStates.copyWithValue(settled, 0.0f, 0.0f, 30)
        val snapStep = SnapStepCallback(offset, callback)
        // fMin is passed for both target arguments, and the step callback shares the same offset
        // Ref.
        return SnapAnimations.animateWithTarget(animationSpec, fMin, fMin, settleState, c.snapSpec, snapStep)
    }
}
