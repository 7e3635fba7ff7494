/*
 * Relays every event from listener to sync, suspending until the listener's event flow completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SubscriptionJob(
    val listener: EventSink,
    val sync: EventFlow,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Any? =
        listener.events.collect { value ->
            sync.emit(value)
        }
}
