package unnamed

import android.content.Context
import android.os.Build

/**
 * Holds the constraint trackers, each built on the application context.
 */
public class ConstraintTrackers(
    context: Context,
    taskExecutor: WorkTaskExecutor,
) {
    // The last argument selects the tracked state: 0 battery charging, 1 battery not low, 2 storage not low
    @JvmField
    public val batteryChargingTracker: Element = BroadcastConstraintTracker(
        context.getApplicationContext(),
        taskExecutor,
        0
    )

    /**
     * Typed as BroadcastConstraintTracker rather than Element, so callers reach its own members.
     */
    @JvmField
    public val batteryNotLowTracker: BroadcastConstraintTracker = BroadcastConstraintTracker(
        context.getApplicationContext(),
        taskExecutor,
        1
    )

    @JvmField
    public val networkStateTracker: Element = if (Build.VERSION.SDK_INT >= 24) {
        NetworkConstraintTracker(context.getApplicationContext(), taskExecutor)
    } else {
        LegacyNetworkStateTracker(context.getApplicationContext(), taskExecutor)
    }

    @JvmField
    public val storageNotLowTracker: Element = BroadcastConstraintTracker(
        context.getApplicationContext(),
        taskExecutor,
        2
    )
}
