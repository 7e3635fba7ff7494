/*
 * Coroutine body that asks source.measurementManager to refresh with a null argument and then
 * returns Unit. A suspended refresh resumes here with label 1, where any value passed in is
 * dropped after the failure check.
 */
package unnamed

class ReloadCoroutine(@JvmField val source: MeasurementFacade, completion: Continuation?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, c: Continuation): Continuation {
        return ReloadCoroutine(source, c)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as ReloadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val manager = source.measurementManager
                // Must be set before refresh, because a suspended call comes back through
                // invokeSuspend and relies on it.
                this.label = 1
                if (manager.refresh(null, this) === suspended) {
                    return suspended
                }
            }

            else -> if (this.label == 1) {
                ResultUtils.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
