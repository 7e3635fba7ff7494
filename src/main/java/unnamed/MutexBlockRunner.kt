/*
 * Runs the block while holding the mutex, so runs sharing it never overlap.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexBlockRunner(
    private val lock: Mutex, private val block: () -> Any?
) {

    suspend fun run(): Any? {
        return lock.withLock {
            block()
        }
    }
}
