/*
 * Flushes the pipeline's event storage. A FileNotFoundException is caught and logged as a warning,
 * giving Unit when it has a message and null when it has none.
 */
package unnamed

import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

class StorageCleanupBlock(
    private val storage: EventPipeline,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val amplitude = storage.amplitude
        try {
            with(amplitude) {
                eventStorage.flush()
            }
        } catch (e: FileNotFoundException) {
            return e.message?.let {
                with(amplitude) {
                    logger.warn("Event storage file not found: $it")
                }
                Unit
            }
        }
        return Unit
    }

}
