/*
 * Runs one suspending collection of a stream into a fixed collector.
 */
package unnamed

class ConnectionTask(
    private val scope: ValueStream,
    private val block: StreamCollector,
) {

    suspend fun run() {
        scope.collect(block)
    }
}
