/*
 * Collects the flow into a CollectorWrapper paired with a fresh boolean flag. It is declared to
 * never return normally.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowCollectLambda<T>(
    val flow: FlowSource<T>
) : suspend (FlowCollector<T>) -> Nothing {
    override suspend fun invoke(scope: FlowCollector<T>): Nothing {
        val ref = Ref.BooleanRef()
        val wrapper = CollectorWrapper(ref, scope)
        flow.collectTo(wrapper)
    }
}
