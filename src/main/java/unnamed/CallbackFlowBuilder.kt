/*
 * Runs the inherited CombinedFlow collection into a ProducerScope, then requires that the channel
 * is already closed for send; create rebuilds the same flow type around the same block with new
 * context, capacity and overflow settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

internal class CallbackFlowBuilder<T>(
    private val block: CallbackBlock<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : CombinedFlow<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // If the channel is still open when collection returns, this throws IllegalStateException
        // instead of letting collection end quietly.
        if (!scope.channel.isClosedForSend) throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BufferedChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
