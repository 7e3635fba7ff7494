/*
 * Collects the flow through a FlowEmitter that receives the item set and the callback.
 */
package unnamed

class FlowEmitCoroutine2(
    val flow: Flow,
    val items: Set<String>,
    val callback: EventSink2,
) {
    suspend fun run() {
        flow.collect(FlowEmitter(5, items, callback))
    }
}
