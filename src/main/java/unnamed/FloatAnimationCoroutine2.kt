/*
 * Animates a float from the state's current offset to the position the anchor set gives for
 * coroutineScope, using the state's animation spec and a RangeUpdateAction that shares a float
 * holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend inline fun FloatAnimationCoroutine2(animatedFloatClass: StateFlowHolder, values: Float, filterRules: DragScope, inputBuffer: AnchorSet, coroutineScope: Any?) {
    val value = inputBuffer.positionOf(coroutineScope)

    // A NaN position starts no animation.
    if (!value.isNaN()) {
        val ref = Ref.FloatRef()

        val offsetState = animatedFloatClass.offsetState
        // A missing offset starts the animation from zero.
        val init = if (offsetState.currentOffset().isNaN()) { 0.0F } else { offsetState.currentOffset() }

        ref.element = init

        FloatAnimations.animate(init, value, values, animatedFloatClass.animationSpec, RangeUpdateAction(filterRules, ref))
    }
}
