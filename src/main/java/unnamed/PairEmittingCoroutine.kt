package unnamed

/**
 * Emits the key paired with the provider's current value to the owner's flow.
 */
class PairEmittingCoroutine(
    private val owner: MessageViewModel,
    private val key: EventKey,
    private val valueProvider: () -> Any?,
) : suspend (WorkScope) -> Unit {
    /**
     * valueProvider is called on each invocation, so the pair carries the value current at emit
     * time.
     */
    override suspend fun invoke(scope: WorkScope) {
        owner._channel.emit(key to valueProvider())
    }
}
