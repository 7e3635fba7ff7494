/*
 * Handles completion of a recomposer's effect job by shutting the recomposer down while holding
 * its state lock.
 */
package unnamed

class RecomposerCompletionLambda(val recomposer: StateHolder2) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        val cancellation = ExceptionFactory.cancellationException("Recomposer effect job completed", cause)
        val holder = recomposer
        synchronized(holder.stateLock) {
            val job = holder.runnerJob
            // With a runner job, the state moves to ShuttingDown, the runner is cancelled with the
            // wrapped cause, the work continuation is dropped, and MultiCaseLambda runs once the
            // runner finishes. Without a runner job, the cause is stored and the state goes
            // straight to ShutDown.
            if (job != null) {
                holder.state.updateState(null, RecomposerState.ShuttingDown)
                job.cancel(cancellation)
                holder.workContinuation = null
                job.invokeOnCompletion(MultiCaseLambda(10, holder, cause))
            } else {
                holder.closeCause = cancellation
                holder.state.updateState(null, RecomposerState.ShutDown)
            }
        }
    }
}
