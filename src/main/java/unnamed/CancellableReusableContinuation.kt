package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * State is null when empty, a waiting Continuation2, or a stored result or Throwable ready for the
 * next await.
 */
class CancellableReusableContinuation : Continuation2 {
    @Volatile
    private var state: Any? = null

    @Volatile
    private var jobCancellationHandler: Any? = null

    /**
     * Only an empty state takes a stored value. A waiter is cleared and resumed outside the CAS;
     * any other state drops the result.
     */
    override fun resumeWith(result: Any?) {
        while (true) { // lock-free loop on state
            val state = this.state // atomic read
            val update: Any? = when (state) {
                // A failure is stored as its Throwable, so await can tell it from a value and
                // throw it.
                null -> Result.exceptionOrNull(result) ?: run { // we can store new result
                    ResultKt.throwOnFailure(result)
                    result
                }
                is Continuation2 -> null // a continuation is waiting -- it takes the result
                else -> return // otherwise -- does not accept result (invalid state)
            }
            // The waiter is resumed only after the CAS wins, so at most one resumeWith reaches it.
            if (STATE_UPDATER.compareAndSet(this, state, update)) {
                if (state is Continuation2) {
                    // someone else was waiting -> pass the result
                    state.resumeWith(result)
                }
                return
            }
        }
    }

    /**
     * Returns the stored result, or stores [actual] and returns COROUTINE_SUSPENDED.
     */
    fun await(actual: Continuation2): Any? {
        // Either takes a result already stored, clearing the state so it can be reused, or parks
        // actual.
        while (true) { // lock-free loop
            val state = this.state // atomic read
            if (state == null) { // normal state, continue with CAS
                if (STATE_UPDATER.compareAndSet(this, null, actual)) {
                    // a hot path is complete -- successfully suspended
                    val cancellable = actual.context[ContextKeys.JOB] as Job? // cancellable coroutines only
                    val oldHandler = jobCancellationHandler as JobCancellationHandler?
                    if (oldHandler?.job !== cancellable) { // make sure we use an appropriate job
                        if (cancellable != null) {
                            // Create a new handler. If someone else is concurrently changing it, we retry CAS loop
                            val newHandler = JobCancellationHandler(this, cancellable)
                            while (true) {
                                val current = jobCancellationHandler
                                val handler = current as JobCancellationHandler?
                                if (handler != null && handler.job === cancellable) break
                                if (JOB_HANDLER_UPDATER.compareAndSet(this, current, newHandler)) {
                                    // The replaced handler belonged to another job and is
                                    // released.
                                    handler?.dispose()
                                    return CoroutineSingletons.COROUTINE_SUSPENDED
                                }
                            }
                            newHandler.dispose()
                        } else {
                            (JOB_HANDLER_UPDATER.getAndSet(this, null) as JobCancellationHandler?)?.dispose()
                        }
                    }
                    return CoroutineSingletons.COROUTINE_SUSPENDED // suspended
                }
            } else if (STATE_UPDATER.compareAndSet(this, state, null)) {
                // already invoked resume -- clear state and return result
                if (state is Throwable) throw state
                return state
            }
            // otherwise need to retry CAS inside loop
        }
    }


    /**
     * After this the state is a Throwable or was handed to a waiter, so the handler is no longer
     * needed.
     */
    fun cancel(cause: Throwable) {
        resumeWith(ResultKt.createFailure(cause))
        // we can only clear jobCancellationHandler because resumeWith will not change state afterwards
        (JOB_HANDLER_UPDATER.getAndSet(this, null) as JobCancellationHandler?)?.dispose()
    }

    /**
     * Reports the waiting continuation's context, or EmptyCoroutineContext when nothing is
     * waiting.
     */
    override val context: CoroutineContext
        get() = (state as? Continuation2)?.context ?: EmptyCoroutineContext

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            CancellableReusableContinuation::class.java, Any::class.java, "state")

        @JvmField
        val JOB_HANDLER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            CancellableReusableContinuation::class.java, Any::class.java, "jobCancellationHandler")

        /**
         * Resumes the waiting continuation with [cause] if it runs in [oldJob].
         */
        @JvmStatic
        fun CancellableReusableContinuation.resumeCancelled(oldJob: Job, cause: Throwable) {
            while (true) {
                val other = this.state
                if (other !is Continuation2) return
                // A waiter from a different job is left alone, so cancelling an old job cannot
                // resume a newer wait.
                if (other.context[ContextKeys.JOB] !== oldJob) return
                if (STATE_UPDATER.compareAndSet(this, other, null)) {
                    other.resumeWith(ResultKt.createFailure(cause))
                    return
                }
                // The state changed concurrently, check it again
            }
        }
    }
}
