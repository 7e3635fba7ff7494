/*
 * Resumes a delegated continuation when the queued task runs. The continuation's thread context is
 * installed first and is restored afterwards. The result is chosen from the state that subclasses
 * supply through takeState, exceptionalResult and successfulResult. Failures inside this machinery
 * are reported rather than thrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

abstract class ResumableTask(@JvmField var resumeMode: Int) : QueuedTask(0L, TaskContexts.nonBlocking) {

    /**
     * Called with the taken state when the job has stopped running, before the continuation
     * resumes with the job's cancellation cause.
     */
    abstract fun cancelCompletedResult(takenState: Any?, cause: CancellationException)

    abstract fun delegate(): Continuation<*>

    abstract fun takeState(): Any?

    open fun exceptionalResult(state: Any?): Throwable? {
        // Any state that is not a FailedState yields null and is treated as success.
        return (state as? FailedState)?.cause
    }

    open fun successfulResult(state: Any?): Any? {
        return state
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) {
            return
        }
        // When both throwables are present, finallyException is attached as suppressed. The early
        // return above makes the later non-null assertion hold.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val error = FatalTaskError(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        // The error is handed to the delegate context's exception handling and is not rethrown.
        ExceptionHandling.handle(delegate().context, error)
    }

    final override fun run() {
        try {
            val dispatched = delegate() as ResumableContinuation
            @Suppress("UNCHECKED_CAST")
            val continuation = dispatched.continuation as Continuation<Any?>
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            val oldValue = ThreadContexts.updateThreadContext(context, countOrElement)
            // An undispatched completion is tracked only when a previous thread context was
            // actually replaced. A null completion means the context is always restored.
            val undispatchedCompletion = if (oldValue !== ThreadContexts.noElements) {
                UndispatchedSupport.updateCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = exceptionalResult(state)
                // The job is checked only for successful states in a cancellable mode, so an
                // exceptional state always resumes with its own exception.
                val job = if (exception == null && ResumeModes.isCancellable(resumeMode)) {
                    jobContext[JobKeys.job] as WorkHandle?
                } else {
                    null
                }
                // A job that is no longer running overrides a successful state with the job's
                // cancellation cause.
                if (job != null && !job.isRunning()) {
                    val cause = job.cancellationCause()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(successfulResult(state)))
                }
            } finally {
                // The context is restored unless the undispatched completion reports that it must
                // not be cleared.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContexts.restoreThreadContext(context, oldValue)
                }
            }
        } catch (exception: Throwable) {
            // Anything thrown here, including from resumeWith, goes to handleFatalException.
            handleFatalException(exception, null)
        }
    }
}
