/*
 * Runs collectTo in a producer coroutine that writes into a buffered channel, and collect drains
 * that channel into the caller's collector. The context, capacity and overflow fields configure
 * that channel and coroutine. fuse folds further buffering or context requests into a copy made by
 * createFused rather than adding another channel.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

internal abstract class BufferedChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : FusibleFlow<T> {

    open fun describeName(): String? = null

    abstract suspend fun collectTo(scope: SendChannel<T>)

    open fun getFusedDelegate(): Flow<T>? = null

    /**
     * The producer runs concurrently in the scope supplied by AppUtils.runInContext, while emitAll
     * forwards elements until the channel closes.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        AppUtils.runInContext {
            collector.emitAll(produceIn(this))
        }
    }

    final override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> {
        val newContext = context + this.context
        var newCapacity = capacity
        var newOverflow = onBufferOverflow
        // Only a SUSPEND request merges capacities and keeps this flow's overflow policy; any
        // other policy takes the requested capacity and overflow as they are. this.context wins
        // key clashes because it is on the right of plus.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // merge the requested capacity with this flow's own capacity
            newCapacity = when {
                // -3 on either side defers to the other value, then -2 does the same. Otherwise
                // the two are added, so 16 and 64 give 80, and a sum that overflows to a negative
                // number becomes Int.MAX_VALUE.
                this.capacity == -3 -> capacity
                capacity == -3 -> this.capacity
                this.capacity == -2 -> capacity
                capacity == -2 -> this.capacity
                else -> (capacity + this.capacity).let { if (it < 0) Int.MAX_VALUE else it }
            }
            newOverflow = this.onBufferOverflow
        }
        if (newContext == this.context && newCapacity == this.capacity &&
            newOverflow == this.onBufferOverflow) {
            return this
        }
        return createFused(newContext, newCapacity, newOverflow)
    }

    abstract fun createFused(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): BufferedChannelFlow<T>

    open fun produceIn(scope: CoroutineScope): ReceiveChannel<T> {
        // -3 is never handed to the channel; it becomes -2.
        val produceCapacity = if (capacity == -3) -2 else capacity
        val start = CoroutineStart.ATOMIC
        val block: suspend SendChannel<T>.() -> Unit = { collectTo(this) }
        val channel = Channel<T>(produceCapacity, onBufferOverflow)
        val newContext = scope.newCoroutineContext(context)
        val coroutine = ProducerCoroutine(newContext, channel, true, true)
        // ATOMIC lets collectTo start even if cancellation arrives first, and the coroutine itself
        // is returned as the receive channel.
        coroutine.start(start, coroutine, block)
        return coroutine
    }

    /**
     * Lists only non-default settings, so a flow whose only setting is capacity 10 prints as
     * Name[capacity=10].
     */
    override fun toString(): String =
        "${javaClass.simpleName}[${ArrayList<String>(4).apply {
            describeName()?.let { add(it) }
            if (context != EmptyCoroutineContext) add("context=$context")
            if (capacity != -3) add("capacity=$capacity")
            if (onBufferOverflow != BufferOverflow.SUSPEND) add("onBufferOverflow=$onBufferOverflow")
        }.joinToString(", ")}]"
}
