/*
 * Coroutine that waits for the first value from the owner's data source and sends it as a
 * TextEvent through the owner's navigation events. The events target is saved in resultSink across
 * the single suspension point.
 */
package unnamed

class TokenFetcher(
    val owner: ReportingUseCase,
    cs: Continuation2
) : SuspendLambda2(2, cs), Function2<Any?, Any?, Any?> {

    /**
     * Keeps the events target across suspension, so it is available after resuming.
     */
    var resultSink: NavigationEvents? = null
    var label: Int = 0

    /**
     * The scope argument is ignored; only owner is carried into the new instance.
     */
    override fun create(o: Any?, completion: Continuation2): Continuation2 {
        return TokenFetcher(owner, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as TaskScope, o1 as Continuation2) as TokenFetcher).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        var value = o
        val navigation: NavigationEvents?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after suspension: restores the saved target and keeps the awaited value
            // passed in.
            navigation = resultSink
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            navigation = owner.events

            // Buffered flow of the data source's values
            val bufferedFlow = FlowUtilsKt.toBuffered((owner.dataSource as InvokerContext).dataFlow())
            val adapted = FlowAdapter(bufferedFlow, 1)

            resultSink = navigation
            label = 1

            value = CoroutineCalls.firstOf(adapted, this)
            if (value === suspended) {
                return suspended
            }
        }
        // The first value must be a String, or this cast throws.
        val s = value as String

        val event = TextEvent(s)
        (navigation as MutableNavigationEvents).send(event)

        return Unit
    }
}
