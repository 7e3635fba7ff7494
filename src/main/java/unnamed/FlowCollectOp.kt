/*
 * Runs block on initialValue while holding lockHolder's mutex, after first registering a
 * JobMatcher for the caller's job with the holder. On exit, even by exception, the inner finally
 * clears the owner before the outer finally unlocks the mutex.
 */
package unnamed

class FlowCollectOp(
    private val jobContext: MutationPriority,
    private val lockHolder: LockHolder,
    private val block: suspend (Any?) -> Any?,
    private val initialValue: Any?,
) {
    suspend fun collect(scope: TaskScope): Any? {
        // The `!!` throws when the scope's context carries no job.
        val jobMatcher = JobMatcher(jobContext, scope.coroutineContext[ContextKeys.JOB]!!)
        LockHolder.claim(lockHolder, jobMatcher)
        val mutex = lockHolder.mutex
        mutex.lock(null)
        try {
            try {
                return block(initialValue)
            } finally {
                val mutexStateRef = lockHolder.currentOwner
                // Clears the owner only while this call still holds it
                while (!mutexStateRef.compareAndSet(jobMatcher, null) && mutexStateRef.get() === jobMatcher) {
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
