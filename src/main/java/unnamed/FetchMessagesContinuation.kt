/*
 * Runs as a resumable suspend lambda that fetches in-app messages for the current user. It reads
 * the onesignal id from the owner's user manager and waits on the consistency manager for a
 * condition keyed by that id. It then awaits the result that wait returned and, if that yields
 * RywData, calls fetchMessages with it. label records which of these suspending steps the next
 * resume belongs to.
 */
package unnamed

class FetchMessagesContinuation(
    @JvmField val owner: InAppMessageManager,
    completion: TaskContinuation<in FetchMessagesContinuation>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Resume point: 0 before starting, 1 after the condition wait, 2 after the inner await, 3
     * after fetchMessages; any other value throws.
     */
    @JvmField var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: TaskContinuation<*>): TaskContinuation<Unit> {
        return FetchMessagesContinuation(
            owner,
            completion as TaskContinuation<in FetchMessagesContinuation>
        ) as TaskContinuation<Unit>
    }

    /**
     * Each invocation runs a fresh copy made by create, so one instance's label is never reused
     * across calls.
     */
    fun invoke(completion: TaskContinuation<in Unit>): Any? {
        return (create(completion) as FetchMessagesContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val onesignalId: String = (owner._userManager as UserManager).onesignalId
                val consistencyManager: ConsistencyManager = owner._consistencyManager
                val condition = ConsistencyKey(onesignalId)
                // label is set before the call so that, if it suspends, resumption enters branch 1
                // with the condition's result.
                label = 1
                val conditionResult = (consistencyManager as ConsistencyStore)
                    .getRywDataFromAwaitableCondition(condition, this)
                if (conditionResult === suspended) {
                    return suspended
                }
                return continueWith(conditionResult, suspended)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return continueWith(result, suspended)
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                return finish(result, suspended)
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun continueWith(result: Any?, suspended: Any): Any? {
        val pending: DeviceRepository? = result as DeviceRepository?
        label = 2
        // label 2 is set first, so a suspended await resumes in branch 2 and goes straight to
        // finish.
        val awaited = (pending as SessionHandler).awaitResult(this)
        if (awaited === suspended) {
            return suspended
        }
        return finish(awaited, suspended)
    }

    private fun finish(result: Any?, suspended: Any): Any? {
        // A null RywData skips the fetch and completes with Unit; label 3 is set only when a fetch
        // actually starts.
        val rywData: RywData? = result as RywData?
        if (rywData != null) {
            val manager = owner
            label = 3
            if (manager.fetchMessages(rywData, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as TaskContinuation<in Unit>)
    }
}
