/*
 * Translates a lifecycle state into the one event a single step away from it, or null where the
 * mapping has no entry.
 */
package unnamed

object LifecycleEventMapper {
    /**
     * Gives the event that leaves a state toward teardown, e.g. RESUMED gives ON_PAUSE.
     */
    fun upEventFor(state: LifecycleState): LifecycleEvent? = when (state) {
        LifecycleState.CREATED -> LifecycleEvent.ON_DESTROY
        LifecycleState.STARTED -> LifecycleEvent.ON_STOP
        LifecycleState.RESUMED -> LifecycleEvent.ON_PAUSE
        else -> null
    }

    /**
     * Gives the event that leaves a state toward RESUMED, e.g. CREATED gives ON_START.
     */
    fun downEventFor(state: LifecycleState): LifecycleEvent? = when (state) {
        LifecycleState.INITIALIZED -> LifecycleEvent.ON_CREATE
        LifecycleState.CREATED -> LifecycleEvent.ON_START
        LifecycleState.STARTED -> LifecycleEvent.ON_RESUME
        else -> null
    }

    /**
     * Gives the event that arrives at a state, e.g. STARTED gives ON_START.
     */
    fun upEventFromCreated(state: LifecycleState): LifecycleEvent? = when (state) {
        LifecycleState.STARTED -> LifecycleEvent.ON_START
        LifecycleState.RESUMED -> LifecycleEvent.ON_RESUME
        LifecycleState.CREATED -> LifecycleEvent.ON_CREATE
        else -> null
    }
}
