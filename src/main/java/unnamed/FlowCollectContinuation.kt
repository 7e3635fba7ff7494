/*
 * Builds a flow from the holder's state, passes it through MappedFlow and distinctValues, then
 * collects each value into the consumer.
 */
package unnamed

internal suspend fun collectState(holder: StateHolder, consumer: StateConsumer) {
    val states = FlowBuilders.fromState(ValueProducer(holder, 15))
    val distinctStates = CoroutineCalls.distinctValues(MappedFlow(states, 9))
    distinctStates.collect(ValueCollector(consumer, 4))
}
