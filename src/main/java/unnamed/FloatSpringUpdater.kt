/*
 * Per-frame callback for a decay animation that feeds each frame's value change into the spring,
 * keeps the current velocity in positionRef, and cancels the animation once the spring leaves more
 * than half a unit unconsumed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FloatSpringUpdater(
    private val previousValue: Ref.FloatRef,
    private val spring: FloatSpring,
    private val positionRef: Ref.FloatRef,
    private val onFinished: FlingHandler,
) :
    (
    DecayAnimationScope,
) -> Unit {

    override fun invoke(
        it: DecayAnimationScope,
    ) {
        val targetValue = it.value as Float
        val d = targetValue - previousValue.element
        val oldD = spring.consume(d)
        previousValue.element = it.value as Float
        val newD: Float = it.typeConverter.convertFromVector(it.velocityVector) as Float
        positionRef.element = newD
        // Example: d = 10 and consume returns 9.2, which leaves 0.8 unconsumed and so stops the
        // run and calls onCancel.
        if (abs(d - oldD) > 0.5f) {

            it.runningState.value = false
            it.onCancel.invoke()
        }
        return
    }
}
