/*
 * Emits LifecycleEvent.OnResume into the observer's events, suspending while emit does.
 */
package unnamed

internal suspend fun MainActivityLifecycleObserver.emitResume() =
    events.emit(LifecycleEvent.OnResume)
