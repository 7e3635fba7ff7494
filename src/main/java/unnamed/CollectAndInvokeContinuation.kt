/*
 * Animates the view model to key unless key already equals its target state, using source's value
 * as an optional spec, then passes currentValue to the handler's function when one is set.
 */
package unnamed

class CollectAndInvokeContinuation(
    private val key: Any?,
    private val viewModel: BetUseCase,
    private val source: FlowTransform2,
    private val handler: FlowTransform2
) {
    suspend fun run() {
        if (key == viewModel.targetState.value) return
        val before = TransitionDefaults.defaultSpring
        val value = source.value as AnimSpec?
        viewModel.animateTo(key, value)
        val after = TransitionDefaults.defaultSpring
        val value2 = handler.value as ((Any?) -> Any?)?
        if (value2 != null) {
            value2.invoke(viewModel.currentValue())
        }
    }
}
