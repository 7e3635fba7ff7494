/*
 * Collects a snapshot-derived, mapped flow of the web view state into the listener, skipping
 * consecutive equal values.
 */
package unnamed

suspend fun observeFlowTask(flow: WebViewState, collector: StateListener) {
    CoroutineCalls.distinctUntilChanged(MappedFlow(SnapshotFlows.snapshotFlow(StateReader(flow, 1)), 7))
        .collect(StateCollector(collector, 1))
}
