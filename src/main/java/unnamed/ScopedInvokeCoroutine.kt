package unnamed

// Invokes the block with the stored value, then passes a completion signal to the scope.
class ScopedInvokeCoroutine(
    val block: suspend (Any?) -> Any?,
    val value: Any?,
    val scope: TaskScope,
) : suspend (TaskScope) -> Unit {

    /**
     * The completion signal reaches the scope only after block returns normally; a throwing block
     * skips the cancel.
     */
    override suspend fun invoke(ignored: TaskScope) {
        block(value)
        val signal = CompletionSignal()
        Scopes.cancel(scope, signal)
    }
}
