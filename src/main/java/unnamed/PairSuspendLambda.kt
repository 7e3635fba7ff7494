/*
 * Runs a two-argument suspend call as a resumable state machine. invoke builds a fresh instance
 * through create, which stores the Pair argument, and starts it at once. On label 0 it splits the
 * pair into a bd1 key and a second value, then calls the stored my0 with params.n, the key and
 * that value. A later resume on label 1 only finishes with Unit.
 */
package unnamed

class PairSuspendLambda(
    my: my0,
    @JvmField val params: ya,
    completion: Continuation<*>?
): SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0
    @JvmField
    var pair: Any? = null
    @JvmField
    val useCase: SuspendLambda2 = my as SuspendLambda2
    override fun invokeSuspend(p0: Any?): Any? {
        val suspended = lU.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                GW1.b(p0)
                val current = pair as Pair<*, *>
                val key = current.first as bd1
                val n = params.n
                // label is set before the call so that a resume after suspension takes the label 1
                // branch instead of repeating the call.
                label = 1
                if ((useCase as my0).invoke(n, key, current.second, this) == suspended) {
                    return suspended
                }
            }
            1 -> GW1.b(p0)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (create(p1 as Pair<*, *>, p2 as Continuation<*>) as PairSuspendLambda).invokeSuspend(Unit)
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        PairSuspendLambda(useCase as my0, params, completion).also {
            it.pair = value
        }
}
