/*
 * Completion continuation for an ActionRunner. It atomically swaps the runner's state for the
 * outcome, then wakes whatever was waiting: a parked thread is unparked, and a waiting
 * continuation is resumed only on failure. A failure other than cancellation cancels the parent
 * job, and the disposable is released after any successful swap.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ResumeContinuation(
    val runner: ActionRunner,
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        // The stored outcome is the failure's exception, or Unit on success.
        val value = result.exceptionOrNull() ?: Unit
        var state: Any?
        do {
            state = runner.state
            // Only a parked thread, a waiting continuation or this continuation itself can be replaced.
            if (!(state is Thread || state is Continuation<*> || state == this)) {
                return
            }
        } while (!ActionRunner.stateUpdater.compareAndSet(runner, state, value))

        if (state is Thread) {
            Parking.current().unpark(state)
        } else if (state is Continuation<*>) {
            val error = result.exceptionOrNull()
            if (error != null) {
                state.resumeWith(Result.failure(error))
            }
        }
        if (result.isFailure && result.exceptionOrNull() !is CancellationException) {
            runner.parent?.let { Jobs.cancel(it) }
        }
        runner.disposable?.dispose()
    }

    override val context: CoroutineContext = run {
        val parent = runner.parent
        if (parent != null) BlockingTrampoline + parent else BlockingTrampoline
    }
}
