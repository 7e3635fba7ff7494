/*
 * Moves value toward zero one frame at a time until it is within 0.01 of zero, handing onFrame to
 * each frame step and calling afterFrame after it. isRunning blocks overlapping calls, and the
 * finally block resets the running flag, the frame clock and target even when the call throws or
 * is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class Animatable(
    spec: bf,
) {

    val animationState: CO2 = spec.a(lO2.a)

    var value: Float = 0.0f

    var isRunning: Boolean = false

    var lastFrameTime: Long = Long.MIN_VALUE
    var target: ef = ZERO

    suspend fun animateToZero(onFrame: zd, afterFrame: F0) {
        check(!isRunning) { "animateToZero called while previous animation is running" }
        // Without that context element the scale is 1. A scale of 0 ends the loop after a single
        // frame.
        val durationScale = (coroutineContext[Oc0.s] as pi1?)?.F() ?: 1f
        isRunning = true

        try {
            do {
                if (abs(value) < 0.01f) {
                    break
                }

                AN2.B(coroutineContext).W(Jb(this, durationScale, onFrame))

                afterFrame.invoke()
            } while (durationScale != 0.0f)

            // A value left over is snapped to zero in one last frame
            if (abs(value) != 0.0f) {
                AN2.B(coroutineContext).W(KE2(4, this, onFrame))

                afterFrame.invoke()
            }
        } finally {
            isRunning = false
            lastFrameTime = Long.MIN_VALUE
            target = ZERO
        }
    }

    companion object {
        val ZERO: ef = ef(0f)
    }
}
