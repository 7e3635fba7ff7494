/*
 * Emits one deeplink into the repository's deeplinks flow from a coroutine, resuming at label 1 if
 * the emit suspends and finishing with Unit.
 */
package unnamed

class EmitLambda(
    val owner: DeeplinkHandler,
    val value: Deeplink,
    completion: Continuation2
) : SuspendLambda2(2, completion), Function2<ScopeHandle, Continuation2, Any?> {
    var label = 0

    override fun create(scope: Any?, completion: Continuation2): Continuation2 =
        EmitLambda(owner, value, completion)

    override fun invoke(scope: ScopeHandle, completion: Continuation2): Any? =
        (create(scope, completion) as EmitLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Set before emitting so that a resume continues in branch 1.
                label = 1
                // A deeplinksRepository of any other type fails this cast with ClassCastException.
                val emitted = (owner.deeplinksRepository as DeeplinksRepository).deeplinks.emit(value, this)
                if (emitted == suspended) {
                    return suspended
                }
            }

            1 -> ResultUtils.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Unit is returned whatever emit produced.
        return Unit
    }
}
