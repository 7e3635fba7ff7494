/*
 * Suspending block that passes its received value, as an Outcome, to CoroutineScope2.collect on
 * the owner. It keeps the argument given to create in value. It sets label to 1 before the call,
 * so a resume lands in the finishing branch, and it returns the suspended marker when collect
 * suspends.
 */
package unnamed

class ProcessItemsContinuation(
    @JvmField val owner: CoroutineScope2,
    completion: SuspendContinuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0
    @JvmField var value: Any? = null

    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        val continuation = ProcessItemsContinuation(owner, completion)
        // The argument to create is stored here and read as the Outcome on the first run.
        continuation.value = value
        return continuation
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as Outcome?, continuation as SuspendContinuation?) as ProcessItemsContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed result is rethrown; otherwise the block finishes with Unit.
            ResultUtils.throwOnFailure(result)
            Unit
        } else {
            ResultUtils.throwOnFailure(result)
            val outcome = value as Outcome?
            this.label = 1
            if (CoroutineScope2.collect(owner, outcome, this) === suspended) {
                return suspended
            }
            Unit
        }
    }
}
