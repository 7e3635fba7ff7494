/*
 * Wraps the payload in a DelegatingWrapper and sends it to eventSink.
 */
package unnamed

internal suspend fun KeyClickHandler.collectFlowCoroutine2(payload: PayloadData) {
    eventSink.send(DelegatingWrapper(payload))
}
