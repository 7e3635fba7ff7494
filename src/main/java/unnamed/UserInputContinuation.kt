/*
 * Runs a mutation on the repository's mutator at user-input priority, wrapping the repository and
 * the delay in a UserInputBlock.
 */
package unnamed

class UserInputContinuation(
    private val repository: InputTarget,
    private val delayMillis: Long
) {
    suspend fun run() {
        val mutator = repository.mutator
        val priority: InputPriority = InputPriority.UserInput
        val block = UserInputBlock(repository, delayMillis, null)
        mutator.mutate(priority, block)
    }
}
