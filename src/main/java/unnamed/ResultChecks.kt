/*
 * Turns a value that holds a Result failure into a thrown exception. All three entry points run
 * the same check.
 */
package unnamed

// kotlin.ResultKt.throwOnFailure for the coroutine state machines: a resumed value that is a
// failure is thrown.
object ResultChecks {
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // Any other value, null included, passes through with no effect.
        if (value is Result.Failure) throw value.exception
    }

    @JvmStatic
    fun throwIfFailed(value: Any?) = throwOnFailure(value)

    @JvmStatic
    fun checkResult(value: Any?) = throwOnFailure(value)
}
