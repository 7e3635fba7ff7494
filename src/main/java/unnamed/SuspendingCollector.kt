/*
 * Two-argument suspend lambda. Invoked with a CoroutineScope and a continuation, it builds a jv2
 * from that scope and its stored block, callback and state, then passes it with target to fV2.m.
 * label shows whether that call has already been made, so a resume after suspension only checks
 * the result and finishes with Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SuspendingCollector(
    target: Mt2,
    block: ly0,
    callback: Function1<*, *>,
    state: pH1,
    completion: Continuation<*>?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null
    val target: Mt2 = target
    val block: SuspendLambda2 = block as SuspendLambda2
    val callback: Lambda<*> = callback as Lambda<*>
    val state: pH1 = state

    /**
     * The first argument is stored as scope because invokeSuspend needs it later; invoke always
     * passes a CoroutineScope here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val lambda = SuspendingCollector(target, block as ly0, callback as Function1<*, *>, state, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendingCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = lU.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                GW1.b(result)
                val inner = jv2(scope as CoroutineScope, block as ly0, callback as Function1<*, *>, state, null)
                // label moves to 1 before the call, so resuming after a suspension goes to case 1
                // instead of issuing the call again.
                label = 1
                if (fV2.m(target, inner, this) === suspended) {
                    return suspended
                }
            }

            1 -> GW1.b(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
