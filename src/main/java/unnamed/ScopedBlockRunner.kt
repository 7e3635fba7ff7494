/*
 * Passes the store and block to a callback and waits for events in the given pointer-input scope.
 */
package unnamed

internal class ScopedBlockRunner<T>(
    private val store: FlowTransform2<T>,
    private val block: (T) -> Unit,
) {
    suspend fun run(newScope: SuspendingPointerInputNode) {
        TickSource.awaitEvents(newScope, null, ScopedBlockCallback(store, block, 1))
    }
}
