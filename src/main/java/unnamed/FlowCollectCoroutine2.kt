/*
 * Turns a kind-0 StateValueProvider over the service into a flow through mN2.u, then collects it
 * with a kind-23 ScopedFlowCollector bound to callback and scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine2(
    val service: ObservedState,
    val callback: RepositoryHolder,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val flow = mN2.u(StateValueProvider(service, 0))
    flow.collect(ScopedFlowCollector(23, callback, scope))
  }
}
