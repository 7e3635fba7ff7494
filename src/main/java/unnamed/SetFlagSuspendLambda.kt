/*
 * Coroutine body that sets the view model's isLoading state to true and returns Unit without
 * suspending. invoke builds a fresh copy through create and runs it.
 */
package unnamed

class SetFlagSuspendLambda(
    val viewModel: PlatformWebViewModel,
    completion: Continuation2
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        SetFlagSuspendLambda(viewModel, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2) as SetFlagSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val isLoading = viewModel.isLoading
                // label becomes 1 first, so a later resume only rethrows a failure; an unknown
                // label throws IllegalStateException.
                label = 1
                // Sets the loading flag to true
                isLoading.updateState(null, true)
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
