/*
 * Coroutine state machine that asks the controller to hide, passing shouldHide, and returns Unit
 * once that call completes.
 */
package unnamed

class SuspendCommandLambda(
    @JvmField val commandController: BottomSheetController,
    @JvmField val shouldHide: Boolean,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * The scope argument is ignored; only the captured controller, the flag and the new completion
     * are carried into the copy.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return SuspendCommandLambda(commandController, shouldHide, completion)
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeHandle, p2 as ContinuationHandle) as SuspendCommandLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // label is advanced before hide is called. If hide suspends, the later resume then
                // enters branch 1 instead of calling hide a second time.
                label = 1
                if (commandController.hide(shouldHide, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
