/*
 * Runs one owner.execute call as a coroutine body, but only after confirming that the owner's job
 * is active; the state machine resumes at label 1 when execute suspends.
 */
package unnamed

class CheckedRunLambda(
    val owner: CheckedRunner,
    val value: RunRequest,
    completion: Continuation2
) : SuspendLambda2(2, completion), Function2<ScopeHandle, Continuation2, Any?> {
    /**
     * 0 before the first run, 1 once execute has been started.
     */
    var label = 0

    override fun create(scope: Any?, completion: Continuation2): Continuation2 =
        CheckedRunLambda(owner, value, completion)

    override fun invoke(scope: ScopeHandle, completion: Continuation2): Any? =
        (create(scope, completion) as CheckedRunLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The owner's job has to exist and be active
                val job = owner.coroutineContext[ParserQualifier.jobKey] as JobHandle?
                if (job?.isActive() != true) throw InactiveJobException()
                // Set before calling execute so that a later resume lands in branch 1.
                label = 1
                outcome = owner.execute(value, this)
                if (outcome == suspended) {
                    return suspended
                }
            }

            // On resume, a failed result is rethrown; otherwise the resumed value is returned as
            // the outcome.
            1 -> ResultUtils.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }
}
