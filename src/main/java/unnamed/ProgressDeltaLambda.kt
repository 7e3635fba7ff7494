/*
 * Turns animation frames into progress deltas: each frame reports how far the value moved since
 * the last one, then stores the new value in prevValue.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ProgressDeltaLambda(
    private val listener: ProgressListener,
    private val prevValue: Ref.FloatRef,
) : Lambda<Unit>(1), Function1<AnimationFrame, Unit> {
    override operator fun invoke(p1: AnimationFrame) {
        val value = (p1.currentValue() as Number).toFloat()
        // For example, a frame at 0.3 after 0.25 reports about 0.05.
        listener.onProgress(value - prevValue.element)
        prevValue.element = (p1.currentValue() as Number).toFloat()
    }
}
