package unnamed

// Sends a unique outcome event with the given name.
class SendUniqueOutcomeSuspend(
    private val owner: OutcomeSession,
    private val name: String
) {
    /**
     * Delegates to the owner's outcome controller; a repeated name is passed through unchanged.
     */
    suspend fun run() {
        owner._outcomeController.sendUniqueOutcomeEvent(name)
    }
}
