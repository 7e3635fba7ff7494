/*
 * Pipes this state's events through a mapping stage into a collector feeding the receiver.
 */
package unnamed

suspend fun WebViewState.collectAssets(assetsReceiver: AssetsReceiver) {
    val events = FlowFactories.fromSource(StateSource(this, 3))
    Flows.adapt(MappingFlow(events, 15)).collect(AssetsCollector(assetsReceiver, 1))
}
