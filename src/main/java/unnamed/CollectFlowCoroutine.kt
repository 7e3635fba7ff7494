/*
 * Turns the state into a flow, maps and wraps it, then collects it into the observer.
 */
package unnamed

public suspend fun collectFlow(
    flow: WebViewState,
    collector: StateObserver,
): Unit =
    FlowOperators.wrap(MappedFlow(CoroutineCalls.createFlow(ValueProvider(flow, 4)), 1))
        .collect(StateCollector(collector, 0))
