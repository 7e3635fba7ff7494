package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Reads the store's current state, emits its value, then forwards the cached states
 * that follow it to the collector.
 */
class DataStoreCollectJob(
    private val store: DataStorePublisher
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The start state is read on the store's own scope context, so the first value comes from
        // the store's view of its state, not the caller's.
        val startState = withContext(store.scope.coroutineContext, ReadStateBlock(store, null))
        when (startState) {
            is DataState -> collector.emit(startState.value)
            is UninitializedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadExceptionState -> throw startState.readException
            is FinalState -> return
        }
        // Only states after the start state are forwarded; the predicate built from startState
        // decides where forwarding begins.
        val cachedStates = ComposedFlow(11, store.cache.state as SharedStateFlow, CollectorHookBlock(2, null))
        val skipPredicate = StatePredicateBlock(startState, null)
        // A collector that has already failed rethrows its failure instead of collecting.
        if (collector is FailedCollector) {
            throw collector.failure
        }
        val downstream = IndexedCollector(collector, 13)
        val matched = Ref.BooleanRef()
        // matched starts false; once the predicate passes, later states go to the collector
        // without being tested again.
        cachedStates.collect(FlagGatedCollector(matched, downstream, skipPredicate))
    }
}
