/*
 * Resets a store's state and then reloads it. The first run offers null to the message and result
 * events, sets loading true, active false and the counter 0, then calls reload. label records that
 * reload has started, so a resume after suspension only checks the result and returns Unit.
 */
package unnamed

class ResetStateCoroutine(val owner: KoinModuleLambda, completion: Continuation<Any?>) :
    SuspendLambda(
        2,
        completion
    ),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>) =
        ResetStateCoroutine(
            owner = owner,
            completion = completion as Continuation<Any?>
        )

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResetStateCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist; any other value means the coroutine was resumed out
                // of order.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwIfFailed(result)
        } else {
            ResultChecks.throwIfFailed(result)
            val store = owner.store
            store.messageEvent.offer(null)
            store.loadingFlag.update(null, true)
            store.activeFlag.update(null, false)
            store.counter.update(null, 0)
            store.resultEvent.offer(null)
            // label is set before reload so that, if reload suspends, resumption takes the state-1
            // branch.
            label = 1
            if (owner.store.reload(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
