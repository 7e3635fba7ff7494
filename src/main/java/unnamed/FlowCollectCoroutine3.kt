/*
 * Suspends while a flow built from the view state and passed through SubmitPredicate is collected
 * into the state consumer, until that flow completes.
 */
package unnamed

class FlowCollectCoroutine3(val source: ViewState, val collector: StateConsumer) :
    SuspendLambda1(2) {

    override suspend fun invokeSuspend() {
        val sourceFlow = FlowBuilders.createFlow(FlowSourceLambda(source, 10))
        val transformed = FlowUtils.toFlow(SubmitPredicate(sourceFlow, 28))
        val collectorLambda = FlowCollectorLambda(collector, 1)
        transformed.collect(collectorLambda)
    }
}
