package unnamed

/** Collects [flow] and forwards each value to [collector] within the given scope. */
class CollectSuspendLambda2(
    val flow: CoroutineContext2,
    val collector: ValueCollector
) {

    suspend fun invokeSuspend(value: EmitScope) {
        // Each collected value is forwarded together with the given scope; this suspends until the
        // flow ends.
        flow.collect(ForwardingCollector(6, value, collector))
    }
}
