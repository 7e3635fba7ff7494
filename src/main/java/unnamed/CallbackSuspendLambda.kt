/*
 * Runs a one-step suspend block that passes the owner's callback value, when it is non-null, to
 * the stored callback function and returns Unit. invoke copies the block through create and then
 * runs it; label is never moved off 0, so the block never suspends.
 */
package unnamed

class CallbackSuspendLambda(val owner: CallbackHolder, val callback: Function1<Any?, Unit>, completion: Continuation<*>?) : SuspendLambda2(1, completion), Function1<Any?, Any?> {
    var label = 0
    public override fun create(completion: Continuation<*>): Continuation<*> {
        return CallbackSuspendLambda(owner, callback, completion)
    }
    public fun invoke(completion: Continuation<*>): Any? {
        return (create(completion) as CallbackSuspendLambda).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any? {
        val u = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            // The value is read twice, so the !! on the next line relies on it not changing
            // between this check and the call.
            if (owner.callback != null) {
                callback(owner.callback!!)
            }
            return Unit
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as Continuation<*>)
    }
}
