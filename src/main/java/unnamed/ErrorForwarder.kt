/*
 * Forwards only a failed Result's exception to the store as ErrorState.
 */
package unnamed

internal class ErrorForwarder(
    private val handler: BaseStore
) {
    suspend fun forward(result: Result<Any?>) {
        result.exceptionOrNull()?.let {
            handler.emitValue(ErrorState(it, 0))
        }
    }
}
