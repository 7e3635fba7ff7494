/*
 * Runs the action while holding the SuspendLock, and unlocks in finally so that a thrown exception
 * cannot leave it locked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MutexAction(
    private val mutex: SuspendLock,
    private val action: () -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        mutex.lock(null)
        try {
            return action()
        } finally {
            mutex.unlock(null)
        }
    }

}
