/*
 * Runs a two-argument suspend lambda for a PlatformWebViewModel. On its first step it sets stage
 * to 1 and calls setFlag(true) on the owner's shouldReloadWebViewUseCase. If that call suspends,
 * the later resume only rethrows a failed result and returns Unit.
 */
package unnamed

internal class StateWatchContinuation(
    val owner: PlatformWebViewModel,
    completion: Continuation2
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step and 1 after setFlag has been called; any other value makes
     * invokeSuspend throw.
     */
    var stage: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return StateWatchContinuation(this.owner, completion)
    }

    /**
     * Builds a fresh instance for each call, so every invocation starts at stage 0; the scope
     * argument is not kept.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (this.create(scope, completion as Continuation2) as StateWatchContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.stage
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val useCase = this.owner.shouldReloadWebViewUseCase
            this.stage = 1
            if ((useCase as WebViewCookiesViewModel).setFlag(true) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
