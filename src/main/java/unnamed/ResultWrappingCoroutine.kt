/*
 * Resumable state machine that calls CoroutineSource.d on its source and returns the result paired
 * with true. If that call throws, it fetches a code through source.e() and returns an MO1 built
 * from the code and the caught error. label records where to continue after a suspension: 1 after
 * the main call, 2 after the code fetch. failure keeps the error across that second suspension.
 */
package unnamed

class ResultWrappingCoroutine(
    val source: CoroutineSource,
    completion: Continuation<*>?
) : SuspendLambda2(1, completion), Function1<Any?, Any?> {
    var failure: Throwable? = null
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<*> {
        return ResultWrappingCoroutine(source, completion)
    }

    /**
     * Each invocation builds a fresh instance for the given continuation and starts it at label 0,
     * so no state is shared between runs.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ResultWrappingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = lU.COROUTINE_SUSPENDED
        var value = result
        var outcome: On2? = null
        var caught: Throwable? = null
        when (label) {
            0 -> {
                GW1.b(value)
                try {
                    label = 1
                    value = CoroutineSource.d(source, true, this)
                    if (value === suspended) {
                        return suspended
                    }
                    outcome = value as On2
                } catch (e: Throwable) {
                    caught = e
                }
            }

            // Resumed after the main call suspended. The delivered value is the outcome, and
            // anything thrown by GW1.b or the cast is sent down the error path.
            1 -> {
                try {
                    GW1.b(value)
                    outcome = value as On2
                } catch (e: Throwable) {
                    caught = e
                }
            }

            // Resumed after the code fetch suspended. The error comes back from failure because
            // the local caught no longer exists after suspending.
            2 -> {
                val previous = failure
                GW1.b(value)
                return Pair(MO1((value as Number).toInt(), previous), true)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // On failure the code is fetched and wrapped together with the error
        if (caught != null) {
            val codeSource = source.e()
            // The error is stored and the label set before the fetch, so a suspension here resumes
            // in case 2 with the error still available.
            failure = caught
            label = 2
            val code: Any? = codeSource.a()
            if (code === suspended) {
                return suspended
            }
            outcome = MO1((code as Number).toInt(), caught)
        }
        // Every path that gets here has set outcome, either from the source call or from the code
        // built after a failure.
        return Pair(outcome!!, true)
    }
}
