/*
 * Coroutine body that collects owner.updates into a ConnectionInfo collector and returns Unit once
 * collection ends. Label 0 starts collecting; if collect suspends, the later resume arrives with
 * label 1 and only rethrows a failure.
 */
package unnamed

class PersistCoroutine(@JvmField val owner: HeaderNames, completion: Continuation?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, c: Continuation): Continuation {
        // Each invoke builds a fresh instance, so label starts at 0.
        return PersistCoroutine(owner, c)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as PersistCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val updates = owner.updates
                val collector = ConnectionInfo(owner, 16)
                // Set before collect so that a resume after suspension takes the label 1 branch.
                this.label = 1
                if (updates.collect(collector, this) === suspended) {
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
