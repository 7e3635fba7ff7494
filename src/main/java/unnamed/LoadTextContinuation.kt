/*
 * Suspending block that loads text for a request and stores it in the owner's textState. On the
 * first run it reads the request's value: a blank value stores an empty string at once. Otherwise
 * it asks the owner's text source to load the value, after saving the target state and moving to
 * label 1, so a later resume can write the result.
 */
package unnamed

class LoadTextContinuation(
    @JvmField val owner: ProcessItems,
    @JvmField val request: ElementKey,
    completion: SuspendContinuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the text state across a suspension, so the resumed run writes to the same target.
     */
    @JvmField var target: MutableFlowState? = null
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        return LoadTextContinuation(this.owner, this.request, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Builds a fresh instance for each call, so label starts at 0.
        return (create(scope as TaskScope?, continuation as SuspendContinuation?) as LoadTextContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val target: MutableFlowState?
        val text: String?
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                val owner = this.owner
                target = owner.textState
                val url = (this.request as TextRequest).value
                if (StringChecks.isBlank(url)) {
                    text = ""
                } else {
                    this.target = target
                    this.label = 1
                    outcome = (owner.textSource as TextSource).load(url, this)
                    // The loader suspended; the block resumes through label 1 with the loaded
                    // text.
                    if (outcome === suspended) {
                        return suspended
                    }
                    text = outcome as String?
                }
            }
            1 -> {
                target = this.target
                // A failed load is rethrown before anything is written.
                ResultUtils.throwOnFailure(outcome)
                text = outcome as String?
            }
            else -> {
                // Any other label means the block was resumed without having been started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        (target as FlowStateImpl).setValue(text)
        return Unit
    }
}
