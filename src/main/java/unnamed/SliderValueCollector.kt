/*
 * Reacts to each new anchor map of a swipeable slider. It finds the anchor for the current value
 * and computes a target from the offset, keys, thresholds and velocity threshold. It then drags to
 * the target's state when one exists and is confirmed, or animates back to the current anchor.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class SliderValueCollector(
    private val owner: SliderState,
    private val threshold: Float,
) : FlowCollector<Map<Float, Any?>> {
    override suspend fun emit(value: Map<Float, Any?>) {
        val anchor = anchorOffsetOf(value, owner.currentValue.value)
        // Throws if the current value has no anchor in the map.
        val newAnchor = anchor!!

        val currentOffset = owner.offset.value
        val distances = value.keys
        val oldAnchor = owner.thresholds.value
        val density = owner.velocityThreshold.get()
        val targetValue =
            computeTarget(
                currentOffset,
                newAnchor,
                distances,
                oldAnchor,
                threshold,
                density
            )

        val targetState = value[targetValue]
        val velocity = owner.animationSpec

        if (targetState != null && owner.confirmStateChange.invoke(targetState)) {
            owner.dragState.drag(
                SwipeableBlock(targetState, owner, 5, velocity)
            )
        } else {
            owner.animateToOffset(newAnchor, velocity)
        }
    }
}
