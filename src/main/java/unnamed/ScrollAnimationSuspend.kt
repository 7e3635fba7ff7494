/*
 * Coroutine body that scrolls a paged list to targetIndex plus a pixel offset. On its first run it
 * records the requested index. If the target is three or more items away and past the visible
 * area, it jumps close to the target before animating the rest. label tracks whether the animation
 * has already suspended.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollAnimationSuspend(
    val owner: PageScrollState,
    val targetIndex: Int,
    val holder: HolderRef,
    val offset: Int,
    val animationSpec: MotionSpec,
    cs: Continuation2
) : SuspendLambda2(2, cs), Function2<Any?, Any?, Any?> {

    /**
     * Holds the value passed to create, which becomes the scope given to ScrollDeltaConsumer.
     */
    var scope: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val created = ScrollAnimationSuspend(owner, targetIndex, holder, offset, animationSpec, completion)
        created.scope = value
        return created
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeValue, p2 as Continuation2) as ScrollAnimationSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // label 1 means the animation has resumed and finished, so only a failure result remains
        // to check.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        ResultChecks.throwOnFailure(result)
        val scope = this.scope as ScopeValue

        // 1. Update internal scroll position state to the target index
        val index = owner.resolveIndex(targetIndex)
        owner.requestedIndexState.update(index)

        // 2. Jump close to the target first when it lies far outside the visible items
        val state = holder.value as PageScrollState
        // Direction flag: 1 when scrolling forward (target after current), 0 otherwise.
        val forward = if (targetIndex > state.currentIndex) 1 else 0
        // Despite its name, this is the index of the first visible item.
        val lastIndex = (StringUtils.firstOrNull(state.layoutInfo().visibleItems as List<*>) as ScrollItemInfo).index

        val state2 = holder.value as PageScrollState
        // Example: current 2 and first visible 2 give distance 1.
        val distance = lastIndex - state2.currentIndex + 1

        // Jumps only when the target lies past the first visible item going forward, or before the
        // current item going back, and is at least 3 items from the current one.
        if (((forward != 0 && targetIndex > (StringUtils.firstOrNull(state2.layoutInfo().visibleItems as List<*>) as ScrollItemInfo).index) ||
                    (forward == 0 && targetIndex < (holder.value as PageScrollState).currentIndex)) &&
            Math.abs(targetIndex - (holder.value as PageScrollState).currentIndex) >= 3) {

            val jumpIndex: Int
            if (forward != 0) {
                // Forward case: target 10 with distance 1 gives 9, which is never allowed below
                // the current index.
                var j = targetIndex - distance
                val current = (holder.value as PageScrollState).currentIndex
                if (j < current) j = current
                jumpIndex = j
            } else {
                // Backward case: target 0 with distance 1 gives 1, which is never allowed above
                // the current index (8 in this example), so the jump lands at 1.
                var j = distance + targetIndex
                val current = (holder.value as PageScrollState).currentIndex
                if (j > current) j = current
                jumpIndex = j
            }

            val zero = 0f
            val jumpState = holder.value as PageScrollState
            val fraction = zero / jumpState.scrollUnit()

            val position = jumpState.position
            val indexState = position.indexState as IntStateHolder
            indexState.update(jumpIndex)
            (position.rangeTracker as IndexRangeTracker).onIndexChanged(jumpIndex)

            var offsetFraction = fraction
            if (Math.abs(fraction) == 0.0f) offsetFraction = 0.0f
            val offsetState = position.offsetState as FloatStateHolder
            offsetState.update(offsetFraction)
            // Clears the cached value so it is recomputed from the new index and offset.
            position.cachedValue = null

            val remeasurer = jumpState.remeasurementState.value as Remeasurer?
            if (remeasurer != null) {
                (remeasurer as androidx.compose.ui.node.a).j()
            }
        }

        // 3. Animate the actual offsetPx from 0 to the calculated final position
        val target = holder.value as PageScrollState
        val size = target.itemSize()
        val pageStride = target.itemSpacing() + size

        val ownerPosition = owner.position
        val currentIndex = (ownerPosition.indexState as IntStateHolder).current()
        val currentOffset = (ownerPosition.offsetState as FloatStateHolder).current() * pageStride

        // Example: spacing 10 and size 100 give stride 110. From index 9 at fraction 0.5 (55 px)
        // to index 10 with offset 0, distance is 1100 − 990 + 0 − 55 = 55 px.
        val distancePx = (targetIndex * pageStride) - (currentIndex * pageStride) + offset - currentOffset
        val ref = Ref.FloatRef()

        val consumer = ScrollDeltaConsumer(ref, scope)
        // Set before the call so that a resume after suspension takes the label 1 path.
        label = 1
        if (Animations.animateValue(0f, distancePx, animationSpec, consumer, this, 4) === suspended) {
            return suspended
        }
        return Unit
    }
}
