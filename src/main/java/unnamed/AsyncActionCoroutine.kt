/*
 * Suspending block that collects source.events with a ScopedFlowCollector built from kind 20, the
 * handler and the calling scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AsyncActionCoroutine(
    val source: EventSource,
    val handler: ValueHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = source.events
        events.collect(ScopedFlowCollector(20, handler, scope))
    }
}
