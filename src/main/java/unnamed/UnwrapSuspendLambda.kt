/*
 * Runs a suspend block on the value inside a Result and skips the block when that value is a
 * Failure or null. invoke builds a fresh instance through create, which stores the Result in
 * wrapped, and then starts invokeSuspend. In state 0, label becomes 1 before the block runs. If
 * the block suspends, the later resumption enters state 1, which only rethrows a failed resume
 * value and then returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

class UnwrapSuspendLambda(
    function: Function2<*, *, *>,
    completion: Continuation2?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    val block: SuspendLambda2 = function as SuspendLambda2

    @JvmField
    var wrapped: Any? = null // `L$0` in Kotlin

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val unwrapSuspend = UnwrapSuspendLambda(block as Function2<*, *, *>, completion)
        unwrapSuspend.wrapped = value
        return unwrapSuspend
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (p1 as Result<*>).value
        return (create(Result<Any?>(result), p2 as Continuation2) as UnwrapSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(o)
                var maybeFailure = (wrapped as Result<*>).value
                // A failed result is passed on as no value

                if (maybeFailure is Failure) maybeFailure = null

                // A null or failed value never reaches the block, and the method returns Unit
                // straight away.
                if (maybeFailure != null) {
                    label = 1
                    if ((block as Function2<Any?, Any?, Any?>).invoke(maybeFailure, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(o)
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }

        return Unit
    }
}
