/*
 * Suspendable action run with a ConnectionScope that reports an IOException saying "Ping timeout"
 * to the owning PingPongController via onPingTimeout. invoke builds a fresh instance bound to the
 * scope through create before starting it, so each run keeps its own label. invokeSuspend suspends
 * while onPingTimeout does and returns Unit when it finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PingTimeoutHandler(
    private val owner: PingPongController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0
    private var session: Any? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f = PingTimeoutHandler(owner, completion as Continuation<Any?>)
        f.session = value
        return f
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ConnectionScope, p2 as Continuation<*>) as PingTimeoutHandler).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val session = this.session as ConnectionScope
                val e = IOException("Ping timeout")
                // Set before the call so a resume lands in state 1, which rethrows any failure
                // from onPingTimeout.
                label = 1
                if (owner.onPingTimeout(session, e, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
