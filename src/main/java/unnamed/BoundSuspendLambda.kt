/*
 * Wraps a SuspendSource as a two-argument suspend lambda over a CoroutineScope. invoke builds a
 * fresh instance through create and starts it. invokeSuspend calls source.perform once and returns
 * the suspended marker if perform suspends, or Unit once it finishes.
 */
package unnamed

internal class BoundSuspendLambda(private val source: SuspendSource,
                                  completion: Continuation<Any?>?
) : SuspendLambda2(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return BoundSuspendLambda(source, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BoundSuspendLambda).invokeSuspend(Unit)
    }
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first run. Label 1 is the resume after perform suspended, where only the
        // failure check is left to do.
        when (this.label) {
            0 -> {
                throwOnFailure(result)
                this.label = 1
                if (source.perform(this) == suspended) return suspended
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
