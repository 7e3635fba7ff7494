package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs [block] as a mutation on [mutatorSlot]. Mutations run one after the other, guarded by
 * the slot's mutex. A new mutation cancels the job of the mutation in progress, unless that one
 * has a higher priority, in which case this call throws [CancellationException].
 */
suspend fun <R> AsyncScope.mutate(
    priority: MutationPriority,
    mutatorSlot: MutatorSlot,
    block: suspend () -> R
): R {
    // Holds the caller's Job so a later mutation can cancel it. The !! throws when the context has
    // no Job.
    val mutatePriority = MutationJob(
        priority,
        coroutineContext[ContextKeys.JOB]!!
    )

    // busy loop to determine if slot can be reserved
    loop@ while (true) {
        val job = mutatorSlot.current.get()
        when {
            // A failed compare-and-set means another mutation changed the slot, so the loop
            // retries.
            job == null -> if (mutatorSlot.current.compareAndSet(job, mutatePriority)) break

            // already have one in progress, and provided priority is lower, we stop here
            mutatePriority.priority < job.priority ->
                throw CancellationException("Current mutation had a higher priority")

            // we can take over the slot here (new priority is not lower than the running one)
            else -> if (mutatorSlot.current.compareAndSet(job, mutatePriority)) {
                // cancel the job of the preempted mutation
                job.job.cancel(null)
                break
            }
        }
    }

    // The slot is claimed before the mutex. The preempted job is therefore cancelled before this
    // call waits for it to finish.
    mutatorSlot.mutex.lock(null) // will be blocked/suspended if someone is already executing a mutation

    try {
        try {
            // We run the block in the current context; exceptions are left to the caller.
            return block()
        } finally {
            // clear the slot if it still holds this mutation
            while (true) {
                // A newer mutation may already own the slot. In that case it is left untouched,
                // and only this mutation's own entry is cleared.
                if (mutatorSlot.current.compareAndSet(mutatePriority, null) ||
                    mutatorSlot.current.get() != mutatePriority
                ) break
            }
        }
    } finally {
        // release the mutex so the next waiting mutation can run
        mutatorSlot.mutex.unlock(null)
    }
}
