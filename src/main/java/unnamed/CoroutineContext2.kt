/*
 * Implements Flow by dispatching collect on a kind tag fixed at construction: the list and
 * suspend-lambda constructors set 3 and 8, and other tags come only through the primary
 * constructor. Each branch casts source to the type its tag expects, so a mismatched pair fails
 * with ClassCastException on collect. Most branches wrap the downstream collector in an adapter
 * with a fixed integer and hand it to the source.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class CoroutineContext2(private val source: Any, private val kind: Int) : Flow {
    constructor(list: List<*>) : this(list, 3)

    constructor(function: suspend FlowCollector<Any?>.() -> Unit) : this(function, 8)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as MapperAdapter).collect(IndexedTransform(collector, 10))
            1 -> (source as FlowCollector2).collect(IndexedTransform(collector, 21))
            2 -> (source as FlowSource).collect(IndexedTransform(collector, 26))
            // Emits the list elements in order, nulls included.
            3 -> (source as List<*>).forEach {
                collector.emit(it)
            }
            4 -> collector.emit(source as Serializable)
            5 -> {
                // A fresh token for each collection lets the catch below swallow only the
                // RetryException raised for this collection and rethrow any that belongs to
                // another.
                val uniqueToken = Any()
                val indexRef = Ref.IntRef()
                try {
                    (source as Flow2).collect(ThrottledCollector(indexRef, collector, uniqueToken))
                } catch (e: RetryException) {
                    if (e.owner != uniqueToken) throw e
                }
            }
            6 -> (source as FlowMapper).collect(FlowOperator(collector, 13))
            7 -> (source as SharedFlowSource).collect(SharedFlowCollector(collector, 21))
            8 -> {
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            9 -> (source as FlowHolder).collect(SharedFlowCollector(collector, 29))
            else -> (source as Transformer).collect(CollectorWrapper(collector, 2))
        }
    }
}
