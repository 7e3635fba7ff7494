/*
 * Coroutine body that awaits TransitionHolder.animateTo with delaySeconds, then returns Unit.
 * invoke builds a fresh instance through create and runs it, and label tracks the one suspension
 * point.
 */
package unnamed

/**
 * Coroutine body that passes [delaySeconds] to [TransitionHolder.animateTo].
 */
class SuspendDelayLambda(
    val ticker: TransitionHolder,
    val delaySeconds: Float,
    completion: Continuation2
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        SuspendDelayLambda(ticker, delaySeconds, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2) as SuspendDelayLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                // label is already 1, so after a suspension the resume enters branch 1, which
                // rethrows any failure; an immediate result skips suspension.
                if (ticker.animateTo(delaySeconds, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
