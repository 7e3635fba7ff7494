/*
 * Coroutine body that feeds a combination of an array of flows into one collector. On the first
 * run it reads the collector from value and builds an ArrayFactory over flows and a
 * SuspendMultiplexer around combiner. It then hands both, with the flows, to
 * FlowCombiner.combineInternal. label becomes 1 before that call, so a resume after suspension
 * only rethrows a failure and then completes.
 */
package unnamed

class CombinedFlowCollector(
    @JvmField val flows: Array<Flow<Any?>>,
    completion: Continuation<*>?,
    @JvmField val combiner: CombineFunction
) : SuspendLambda2(2, completion), Function2<FlowCollector<Any?>, Continuation<*>, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val copy = CombinedFlowCollector(flows, completion, combiner)
        // invokeSuspend reads the collector from this field, not from a parameter, so the copy
        // must carry it.
        copy.value = value
        return copy
    }

    override fun invoke(p1: FlowCollector<Any?>, p2: Continuation<*>): Any? {
        return (create(p1, p2) as CombinedFlowCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                val collector = this.value as FlowCollector<Any?>
                val arrayFactory = ArrayFactory(flows, 4)
                val transform = SuspendMultiplexer(null as Continuation<*>?, combiner as Any?, 8)
                label = 1
                if (FlowCombiner.combineInternal(this, collector, transform, arrayFactory, flows) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
