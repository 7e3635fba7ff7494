/*
 * Implements nested-scroll and fling callbacks in two modes chosen by kind. Kind 0 works
 * horizontally on a FlowSource2 state and limits consumption by the tracker velocity and the
 * insets. Any other kind works vertically on a TransitionHolder: it moves its offset toward
 * targetOffset and settles it to anchors. Both modes report consumption as packed offsets or
 * FlingVelocity values, and return ZERO when nothing is consumed.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScrollFlingHandler(
    val state: Any,
    val kind: Int,
) : NestedScrollHandler {
    override fun onPreFling(source: Int, available: Long): Long {
        when (kind) {
            0 -> {
                if (MemberDescriptor.matches(source, 1)) {
                    val state = state as FlowSource2
                    // Adjustment happens only while the tracker reports a non-zero velocity;
                    // otherwise nothing is consumed.
                    if (Math.abs((state.tracker.velocity as AnimatableFloat).getFloat()) > 0f) {
                        val tracker = state.tracker
                        // Example with scale 1 and insets summing to 10: velocity -2 gives bounds
                        // [-2, 8]. Velocity 2 gives lower 2 and upper -8, which the swap turns
                        // into [-8, 2].
                        var lowerBound = (tracker.velocity as AnimatableFloat).getFloat() * state.scale()
                        var upperBound = (state.insets().start + state.insets().end) * -Math.signum((tracker.velocity as AnimatableFloat).getFloat()) + lowerBound
                        // Keep the bounds ordered for coerceIn
                        if ((tracker.velocity as AnimatableFloat).getFloat() > 0f) {
                            val swap = upperBound
                            upperBound = lowerBound
                            lowerBound = swap
                        }
                        // The available x is clamped, negated and passed to the scroller. What the
                        // scroller consumes is reported back negated, while y passes through
                        // unchanged.
                        val clamped = -DurationValue.getX(available).coerceIn(lowerBound, upperBound)
                        return DurationChecks.offset(-state.scroller.consume(clamped), DurationValue.getY(available))
                    }
                }
                return DurationValue.ZERO
            }
            else -> {
                val y = DurationValue.getY(available)
                // Only upward movement (negative y) from a source matching 1 is consumed before
                // the fling.
                return if (y < 0 && MemberDescriptor.matches(source, 1)) {
                    val state = state as TransitionHolder
                    val oldScroll = state.targetOffset(y)
                    val v = state.offset as AnimatableFloat
                    // A NaN current offset counts as 0, so the first update reports the whole
                    // target as consumed.
                    val oldVal = v.getFloat().let { if (it.isNaN()) 0f else it }
                    v.setFloat(oldScroll)
                    // For example, an old offset of 40 and a target of 25 report -15 as the
                    // consumed y.
                    val consumed = oldScroll - oldVal
                    DurationChecks.offset(0f, consumed)
                } else DurationValue.ZERO
            }
        }
    }

    override fun onPostFling(
        consumed: Long,
        available: Long,
        source: Int,
    ): Long {
        when (kind) {
            0 -> {
                // In kind 0, a source matching 2 that still has horizontal offset left aborts by
                // throwing CancellationException.
                if (MemberDescriptor.matches(source, 2) && DurationValue.getX(available) != 0f) {
                    throw CancellationException()
                }
                return DurationValue.ZERO
            }
            else -> return if (MemberDescriptor.matches(source, 1)) {
                val y = DurationValue.getY(available)
                val state = state as TransitionHolder
                val oldScroll = state.targetOffset(y)
                val v = state.offset as AnimatableFloat
                val oldVal = v.getFloat().let { if (it.isNaN()) 0f else it }
                v.setFloat(oldScroll)
                val consumed = oldScroll - oldVal
                DurationChecks.offset(0f, consumed)
            } else DurationValue.ZERO
        }
    }

    override suspend fun fling(velocity: Long): FlingVelocity {
        when (kind) {
            0 -> {
                // Kind 0 never consumes fling velocity.
                return FlingVelocity(FlingVelocity.ZERO)
            }
            else -> {
                val y = FlingVelocity.getY(velocity)
                val state = state as TransitionHolder
                val maxScroll = state.position()
                return FlingVelocity(
                    if (y < 0) {
                        val minScroll = CollectionUtils.minOrNull((state.anchors().positions as Map<*, *>).values)
                        // With no anchors, minScroll is null and the comparison against NaN is
                        // false, so no settle happens and nothing is consumed.
                        if (maxScroll > (minScroll ?: Float.NaN)) {
                            // An upward fling settles only while the current position is above the
                            // smallest anchor, and then the whole velocity is reported as
                            // consumed.
                            state.settle(y)
                            velocity
                        } else { FlingVelocity.ZERO }
                    } else { FlingVelocity.ZERO },
                )
            }
        }
    }

    override suspend fun onPostScroll(
        consumed: Long,
        available: Long,
    ): FlingVelocity {
        when (kind) {
            0 -> {
                return FlingVelocity(
                    FlingVelocity.copy(available, 0f, 0f, 1),
                )
            }
            else -> {
                val y = FlingVelocity.getY(available)
                val state = state as TransitionHolder
                // Settles with the remaining y velocity and reports all of available as consumed.
                state.settle(y)
                return FlingVelocity(available)
            }
        }
    }
}
