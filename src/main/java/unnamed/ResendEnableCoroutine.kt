/*
 * Waits for twice the owner's cooldown, then turns request sending back on for the owner's client
 * and logs it when a logger is present. The label field drives a two-step state machine: step 0
 * starts the delay and step 1 resumes after it.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResendEnableCoroutine(val owner: RequestOwner, d: Continuation<Any?>?) :
    SuspendLambda(2, d), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResendEnableCoroutine(owner, completion as Continuation<Any?>)
    }

    override fun invoke(
        number: CoroutineScope,
        dd: Continuation<Any?>,
    ): Any? = (create(number, dd) as ResendEnableCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(r: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(r)
                // The delay is twice owner.cooldown, so a cooldown of 500 waits 1000 in the same
                // units.
                val l = owner.cooldown * 2
                // The label is set before delaying, so a resume after suspension enters branch 1
                // and does not delay again.
                label = 1
                if (DelayUtil.delay(l, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(r)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        owner.client.requestsDisabled = false
        val f = owner.logger
        if (f != null) {
            f.log("Enable sending requests again.")
        }
        return Unit
    }
}
