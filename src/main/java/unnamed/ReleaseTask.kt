/*
 * Coroutine body that ignores its scope and calls perform(0) on the worker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ReleaseTask(private val worker: Worker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.perform(0)
    }
}
