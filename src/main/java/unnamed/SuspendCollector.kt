/*
 * Suspends for the first value of the owner's source flow after wrapping it in Flow2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCollector(val owner: SourceModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any?  {
        val upstream = FlowSources.fromState(owner.source)
        val mapped = Flow2(upstream, 8)
        return FlowKt.first(mapped)
    }
}
