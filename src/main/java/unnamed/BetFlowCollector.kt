/*
 * Collects the held flow through a FlowOperator wrapping the given collector.
 */
package unnamed

class BetFlowCollector(private val flow: Flow) {


    suspend fun run(collector: FlowCollector<Any?>) {
        flow.collect(
            FlowOperator(collector, 5)
        )
    }
}
