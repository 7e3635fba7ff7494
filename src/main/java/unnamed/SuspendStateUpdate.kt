/*
 * Writes the value into the holder's state first, then passes a StateProducer and StateConsumer
 * around the block to StateObservers.observe.
 */
package unnamed

class SuspendStateUpdate(
    private val viewModel: ActionStateHolder,
    private val value: Any?,
    private val block: suspend (Any?) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.state.setValue(value)
        StateObservers.observe(StateProducer(viewModel, 1), StateConsumer(block, viewModel, null))
    }
}
