/*
 * Passes BridgeSyncTask and EventRelayTask to pK1.k0 with the caller's scope. It then registers
 * seven page event names on the bridge, each through its own BridgeHandler.
 */
package unnamed

class ReadyCallbackRegistrar(
    private val viewModel: WebPageViewModel,
    private val bridge: JsBridge,
) {
    suspend fun register(scope: CoroutineScope) {
        pK1.k0(scope, null, null, BridgeSyncTask(null, viewModel, bridge), 3)
        pK1.k0(scope, null, null, EventRelayTask(viewModel, null), 3)

        // Every page event is routed to the same callbacks, told apart by the handler index
        val callbacks = PageCallbacks(viewModel, 8)
        // Indexes run from 0 to 6 in the order listed, and each name has its own index. Changing
        // or reusing an index sends that event to a different callback.
        bridge.addHandler("onDocumentReady", BridgeHandler(callbacks, 0))
        bridge.addHandler("depositButtonClicked", BridgeHandler(callbacks, 1))
        bridge.addHandler("withdrawButtonClicked", BridgeHandler(callbacks, 2))
        bridge.addHandler("onSendEvent", BridgeHandler(callbacks, 3))
        bridge.addHandler("displayErrorModal", BridgeHandler(callbacks, 4))
        bridge.addHandler("weakConnectionShow", BridgeHandler(callbacks, 5))
        bridge.addHandler("weakConnectionClose", BridgeHandler(callbacks, 6))
    }
}
