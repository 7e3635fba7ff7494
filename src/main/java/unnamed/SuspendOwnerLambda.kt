/*
 * Runs a suspend block that collects the owner's flow into a FlowOperator built around
 * StateTarget.instance, passing itself as the continuation. label 0 starts the collection, and
 * label 1 is the resume point, which only rethrows any failure before returning Unit.
 */
package unnamed

class SuspendOwnerLambda(val owner: FlowSource, completion: Continuation<*>?) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return SuspendOwnerLambda(owner, completion)
    }
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as SuspendOwnerLambda).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any? {
        val u = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
        0 -> {
            ResultUtils.throwOnFailure(result)
            val generalTypeOrNull = owner.flow()
            val e = StateTarget.instance
            // The label is set before collect so that a resume after a suspension lands in branch
            // 1 and does not restart collection.
            label = 1
            val obj = generalTypeOrNull.collect(FlowOperator(e, 25), this)
            // If collect returned the suspension marker, it is passed up; otherwise the collection
            // finished at once and the block returns Unit.
            if ((if (obj !== u) Unit else obj) === u) {
                return u
            }
        }
        1 -> ResultUtils.throwOnFailure(result)
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
}
}
