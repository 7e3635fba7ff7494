/*
 * A suspending callable that emits LifecycleEvent.OnStart into the owner's events flow and ignores
 * its scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class OnStartEmitter(
    private val owner: MainActivityLifecycleObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(LifecycleEvent.OnStart)
    }
}
