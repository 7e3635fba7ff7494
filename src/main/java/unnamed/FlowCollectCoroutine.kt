package unnamed

import kotlinx.coroutines.CoroutineScope

/** Подписывается на поток событий владельца и передает их в [DispatchingCollector]. */
class FlowCollectCoroutine(
    private val owner: EventObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = (owner.eventSource as EventSourceImpl).events
        // The collector gets the owner and an id of 9; collect suspends until the flow ends or the
        // scope is cancelled.
        val collector = DispatchingCollector(owner, 9)
        events.collect(collector)
    }
}
