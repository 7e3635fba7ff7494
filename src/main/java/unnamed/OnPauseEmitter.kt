/*
 * Emits the OnPause lifecycle event into the observer's events flow, suspending until that emit
 * returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class OnPauseEmitter(
    private val state: MainActivityLifecycleObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.events.emit(LifecycleEvent.OnPause)
    }
}
