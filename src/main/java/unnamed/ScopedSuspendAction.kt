/*
 * Collects the flow into an emitter built from the scope and state.
 */
package unnamed

internal class ScopedSuspendAction(
  private val flow: DataFlow,
  private val scope: ConfigHolder,
  private val state: PanelState,
) {
  suspend fun run() {
    flow.collect(FlowEmitter(16, scope, state))
  }
}
