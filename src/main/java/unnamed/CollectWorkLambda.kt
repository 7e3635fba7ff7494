/*
 * Collects the source flow into the sink through a FlowEmitter bound to this scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.collectWork(source: EventHandler, sink: EventChain) {
    source.flow.collect(FlowEmitter(8, sink, this))
}
