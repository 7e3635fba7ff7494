/*
 * Zero-argument factory object that creates a new `DefaultTrackerState` on every call.
 */
package unnamed

object DefaultTrackerFactory : () -> DefaultTrackerState {
    override fun invoke(): DefaultTrackerState = DefaultTrackerState()
}
