/*
 * Opens one WebSocket session from the first API config, publishes Connected, forwards every
 * parsed incoming frame to the collector until the channel ends, then logs the close reason.
 */
package unnamed

suspend fun webSocketConnectionCoroutine(
    collector: MessageCollector,
    state: SessionState,
    client: WebSocketClient,
    configProvider: RequestConfigProvider,
    parser: MessageParser,
    urlResolver: ApiBaseUrlResolver
) {
    // Checked again after connecting, because the flag can change while the session opens.
    if (state.started) return
    val config = (urlResolver.store as ApiConfigStore).configFlow.first()
    val url = resolveSocketUrl(config.urls.firstOrNull(), "wss://${config.host}/otp")
    val session = client.openSession(url, configProvider())
    state.session = session
    if (state.started) {
        // Stopped while connecting: drop the session and report the failure
        session.close()
        collector.emit(Result.failure(SessionClosedException))
        return
    }
    state.events.emit(ConnectionState.Connected)
    Logger.debug("WebSocket") { "[$url] connected" }
    // Suspends here until the incoming channel closes; each frame is parsed together with its url.
    collector.emitAll(ReceiveChannelFlow(session.delegate.incoming).map { frame -> parser.parse(url, frame) })
    Logger.log("[$url] incoming messages ended", "WebSocket")
    // The close reason is awaited only after all incoming frames are drained.
    val reason = session.delegate.closeReason.await()
    Logger.log("[$url] disconnected, reason: $reason", "WebSocket")
}
