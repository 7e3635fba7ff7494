/*
 * A channel flow that wraps an upstream flow and sends its items through flowCollect. Collecting
 * into a channel wraps the producer scope in a SendingCollector. Plain collection with capacity -3
 * skips the channel when the combined context allows it, and otherwise uses the base class's
 * channel-based collection.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class ChannelFlowOperator(
    capacity: Int,
    onBufferOverflow: OverflowPolicy,
    val upstream: Flow,
    context: CoroutineContext,
) : ChannelFlowBase(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScopeRef) {
        flowCollect(SendingCollector(scope))
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (capacity == -3) {
            val collectContext = coroutineContext
            // The plain plus suffices when the operator's context holds no copyable element.
            // Otherwise ContextMerger combines the two contexts.
            val newContext = if (!context.fold(false, CopyableElementCheck.instance)) {
                collectContext.plus(context)
            } else {
                ContextMerger.merge(collectContext, context, false)
            }
            // If the operator's context changes nothing, the upstream is collected directly in the
            // caller's coroutine.
            if (newContext == collectContext) {
                flowCollect(collector)
                return
            }
            // The dispatcher is the same but other elements differ. The context is switched
            // without redispatching, and plain collectors are wrapped so that emissions are
            // restored to the caller's context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val target = if (collector is SendingCollector || collector is NopCollector) {
                    collector
                } else {
                    UndispatchedContextCollector(collector, coroutineContext)
                }
                ContextUtils.withContextUndispatched(
                    newContext,
                    target,
                    ThreadContextUtils.threadContextElements(newContext),
                    CollectUpstreamBlock(this, null),
                )
                return
            }
        }
        // Reached for any other capacity, or when the dispatcher differs.
        super.collect(collector)
    }

    abstract suspend fun flowCollect(collector: FlowCollector<Any?>)

    override fun toString(): String {
        return "$upstream -> " + super.toString()
    }
}
