/*
 * A suspending lambda that takes a Boolean flag, runs RetryHost.attempt with it and returns the
 * outcome paired with the flag. A failure turns into a FailedOutcome holding a code and the error.
 * A failure is a thrown error, a failure delivered on resume, or a result that is not an Outcome.
 * The code is fallbackCode when the flag is false, and otherwise comes from the host's code
 * source. Labels 0 to 2 mark the resume points, and pendingError and state keep their values
 * across suspension.
 */
package unnamed

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

class RetryStateLambda(
    val host: RetryHost,
    val fallbackCode: Int,
    continuation: Continuation2?
) : SuspendLambda2(2, continuation), Function2<Boolean, Continuation2?, Any?> {
    var pendingError: Throwable? = null
    var label: Int = 0
    /**
     * Filled from the argument by create; every branch reads the flag back from here.
     */
    var state: Boolean = false

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        val lambda = RetryStateLambda(host, fallbackCode, completion)
        lambda.state = value as Boolean
        return lambda
    }

    override fun invoke(p1: Boolean, p2: Continuation2?): Any? {
        return (create(p1, p2) as RetryStateLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var result = value
        val flag: Boolean
        var failure: Throwable? = null
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                flag = state
                // Errors from attempt are caught so they become a FailedOutcome instead of
                // escaping.
                try {
                    state = flag
                    label = 1
                    result = RetryHost.attempt(host, flag, this)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                flag = state
                try {
                    // A failure delivered on resume is captured the same way as a thrown one.
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                // Resumed with the code fetched after a failed attempt
                flag = state
                val error = pendingError
                ResultChecks.throwOnFailure(result)
                // Pairs the fetched code with the error saved before suspending.
                return Pair(FailedOutcome((result as Number).toInt(), error), flag)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (failure == null) {
            try {
                // A result that is not an Outcome makes the cast throw, and that is treated as a
                // failure too.
                val outcome = result as Outcome
                return Pair(outcome, flag)
            } catch (e: Throwable) {
                failure = e
            }
        }
        val error: Throwable = failure!!
        val code: Int
        // For example, with the flag false and fallbackCode 7, the result is Pair(FailedOutcome(7,
        // error), false).
        if (!flag) {
            code = fallbackCode
        } else {
            val source = host.codeSource()
            // Saved so the label-2 branch can still build the FailedOutcome after a resume.
            pendingError = error
            state = flag
            label = 2
            val next = source.nextCode()
            if ((next as Any?) === suspended) {
                return suspended
            }
            code = (next as Number).toInt()
        }
        return Pair(FailedOutcome(code, error), flag)
    }
}
