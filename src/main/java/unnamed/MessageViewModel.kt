/*
 * Base message handler that owns a scope built from the given context and one shared flow. That
 * flow backs both a state shared in the scope and a read-only events view.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

abstract class MessageViewModel(
    coroutineContext: CoroutineContext,
    messageType: MessageType,
) : MessageHandlerBase(messageType), MessageStreams {
    protected val scope = AppUtils.createCoroutineScope(coroutineContext)

    private val channel = MutableSharedFlow<Any?>()

    private val state = CoroutineCalls.share(MappedFlow(channel, 0), scope)
    override fun getState() = state

    private val events = channel.asSharedFlow()
    override fun getEvents() = events

    /**
     * Needs CallMetadata in the calling coroutine's context; without it, it throws
     * IllegalStateException before launching anything.
     */
    suspend fun launchWithMetadata(function: () -> Any?) {
        val metadata = coroutineContext[CallMetadata.Key]
            ?: error("CallMetadata not found in CoroutineContext")
        CoroutineLauncher.launch(scope, null, null, MetadataCallBlock(this, metadata.callId, function, null), 3)
    }
}
