/*
 * Only the vertical axis is ever moved. Pre-fling sets the x velocity to zero, and post-fling
 * always returns zero.
 */
package unnamed

/**
 * Maps the vertical pre-fling velocity through [transformation] and, when [enabled], maps
 * vertical scroll deltas from source 1 through [onOffscreenSlotInactive].
 */
public class NestedFlingBehavior(
    val onOffscreenSlotInactive: FunctionRefDispatch,
    val transformation: SuspendFloatMapper,
    val enabled: Boolean
) : FlingBehavior {

    override suspend fun onPreFling(available: FlingVelocity): FlingVelocity {
        // The transformation's result is cast to Number, so a non-numeric result throws
        // ClassCastException.
        val mapped = transformation.invoke(available.y) as Number
        return Velocities.of(0f, mapped.toFloat())
    }

    override fun onPreScroll(source: Int, available: Offset2): Offset2 {
        // Pre-scroll handles only negative y deltas from source 1, while post-scroll handles
        // positive ones. Each direction therefore reaches the mapper at one stage only.
        return if (!enabled) Offset2.Zero
        else if (ScrollSource.matches(source, 1) && available.y < 0f) {
            Offsets.of(0f, (onOffscreenSlotInactive.invoke(available.y) as Number).toFloat())
        } else Offset2.Zero
    }

    override fun onPostScroll(consumed: Offset2, available: Offset2, source: Int): Offset2 {
        // Consumed is ignored; only the remaining available y goes through the mapper.
        return if (!enabled) Offset2.Zero
        else if (ScrollSource.matches(source, 1) && available.y > 0f) {
            Offsets.of(0f, (onOffscreenSlotInactive.invoke(available.y) as Number).toFloat())
        } else Offset2.Zero
    }

    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity =
        FlingVelocity.Zero
}
