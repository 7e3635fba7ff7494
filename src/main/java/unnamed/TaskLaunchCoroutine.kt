/*
 * Collects one flow from an array and forwards each value to a shared channel as an index-value
 * pair, so the receiver can tell the sources apart.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

internal suspend fun launchTask(
    tasks: Array<out Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    onCompletion: Channel<Any?>
) {
    try {
        tasks[index].collect { value ->
            onCompletion.send(index to value)
        }
    } finally {
        // The last finished task closes the channel
        if (remaining.decrementAndGet() == 0) {
            // Because this runs in finally, the channel closes normally even if this collection
            // failed or was cancelled. remaining must start at the task count.
            onCompletion.close(null)
        }
    }
}
