/*
 * Suspend-lambda state machine that sends a callback on the owner's events channel. If the send
 * fails with anything other than cancellation, it logs a CallbackFailureLog. create copies the
 * owner and callback into a new instance, and invoke starts that instance.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function2

class DispatchEventCoroutine(
    private val owner: EventDispatcher,
    private val callback: EventCallback,
    completion: TaskContinuation
) : SuspendTaskLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var result: Any? = null
    /**
     * 0 means not yet started, and 1 means resumed after the send suspended. Any other value is
     * rejected.
     */
    private var label = 0

    override fun create(`value`: Any?, completion: TaskContinuation): TaskContinuation {
        val q = DispatchEventCoroutine(owner, callback, completion)
        q.result = `value`
        return q
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as TaskContinuation) as DispatchEventCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> ResultFunctions.throwOnFailure(result)
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val outcome: Any? = try {
            if (label == 0) {
                // label becomes 1 before the send, so a resume after suspension skips the send and
                // only rethrows a failure carried in result.
                label = 1
                if (owner.events.send(
                        this,
                        callback
                    ) === SuspendMarker.COROUTINE_SUSPENDED
                ) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            } else {
                ResultFunctions.throwOnFailure(result)
            }
            Unit
        } catch (ex: CancellationException) {
            // Cancellation propagates instead of being logged.
            throw ex
        } catch (throwable: Throwable) {
            ResultFunctions.createFailure(throwable)
        }
        // Failures inside the try are logged, not rethrown, and the coroutine completes with Unit
        // either way.
        if (ResultValue.exceptionOrNull(outcome) != null) {
            Logger.log(CallbackFailureLog(callback, 1))
        }
        return Unit
    }
}
