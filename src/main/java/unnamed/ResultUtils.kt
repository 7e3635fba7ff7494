/*
 * Static result helpers. The failure checks forward to ResultChecks, createFailure wraps an
 * exception in a failed Result, and ensureNotNull rejects null.
 */
package unnamed

object ResultUtils {
    @JvmStatic
    fun throwOnFailure(value: Any?) = ResultChecks.throwOnFailure(value)

    @JvmStatic
    fun checkResult(value: Any?) = ResultChecks.throwOnFailure(value)

    /** kotlin.ResultKt.createFailure: the value a failed Result holds. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.Failure(exception)

    /** Intrinsics.checkNotNull. */
    @JvmStatic
    fun ensureNotNull(value: Any?) {
        // The exception carries no message, so only the stack trace shows where the null came
        // from.
        if (value == null) throw NullPointerException()
    }
}

/** kotlin.ResultKt, as the coroutine state machines name it. */
typealias ResultKt = ResultUtils
