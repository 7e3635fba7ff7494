/*
 * Pointer callback that records each change in the motion tracker and consumes it. It then stores
 * the packed destination offset in the shared LongRef.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TimestampUpdater(
    val target: MotionTracker,
    val lastTimestamp: Ref.LongRef
) : Lambda<Unit>(2), Function2<PointerChange, PointerOffset, Unit> {
    override fun invoke(
        change: PointerChange,
        destinationCoords: PointerOffset
    ) {
        val offset = destinationCoords.packed
        MotionTracking.record(target, change)
        change.consume()
        lastTimestamp.element = offset
    }
}
