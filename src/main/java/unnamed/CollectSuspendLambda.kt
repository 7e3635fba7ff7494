/*
 * Builds a producer flow from the WebViewState through StateReaderLambda case 2, wraps it, and
 * collects it through a ConsumerCollector around the given consumer.
 */
package unnamed

suspend fun collectSuspend(source: WebViewState, collector: ValueConsumer) {
    val producer = FlowBuilders.fromProducer(StateReaderLambda(source, 2))
    FlowOps.wrap(WrappedFlow(producer, 1))
        .collect(ConsumerCollector(collector, 0))
}
