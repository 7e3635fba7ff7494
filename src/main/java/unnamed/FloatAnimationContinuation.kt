/*
 * Runs a decay animation from zero to the given delta and returns the float held in a shared ref,
 * which starts at delta and is handed to FrameStep.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun animateFloat(delta: Float, controller: FlingAnimator, initialValue: ScrollTarget): Float {
	// Deltas within one unit either way, and NaN, skip the animation, so 0.5 comes back as 0.5.
	if (!(abs(delta) > 1f)) return delta
	val playTimeNanos = Ref.FloatRef()
	playTimeNanos.element = delta
	val reusedTimeNanos = Ref.FloatRef()
	val animation: AnimationHandle =
		AnimationHandles.create(0.0f, delta)

	try {
		AnimationRunner.animate(
			animation,
			controller.decaySpec,
			false,
			FrameStep(
				reusedTimeNanos,
				initialValue,
				playTimeNanos,
				controller
			)
		)
	} catch (e: CancellationException) {
		// On cancellation the result is taken from the animation handle
		playTimeNanos.element = (animation.velocity() as Number).toFloat()
	}

	return playTimeNanos.element
}
