/*
 * Opens a WebSocket session for manager and forwards its incoming messages to the collector.
 * Nothing happens if manager is already closed. Otherwise the session is stored on manager,
 * Connected is emitted, messages pass through IncomingMessageCollector with messageHandler, and
 * the end of the stream and the close reason are logged. If manager was closed during the connect,
 * the session goes to xn2.d and the collector receives ConnectionClosedException.
 */
package unnamed

internal class WebSocketConnector(
    val manager: WebSocketManager,
    val client: kF0,
    val requestConfigProvider: RequestConfigProvider,
    val messageHandler: MessageHandler,
) : suspend (Gt0<Result<Unit>>) -> Unit {
    override suspend fun invoke(collector: Gt0<Result<Unit>>) {
        if (manager.isClosed) return

        val n = "wss://api.trading.example/rtc/api/v1/"
        val session = HO1.T(client, n, requestConfigProvider.invoke())
        manager.session = session

        if (!manager.isClosed) {
            manager.connectionState.emit(ConnectionStatus.Connected)
            Pj1.b("WebSocket", UrlLogMessage(n, 6), 1)

            val incomingMessages = YF(session.a.h())
            // a collector that already failed must not receive anything more
            if (collector is Ay2) {
                throw collector.a
            }
            // Waits here until the incoming stream finishes, so the logging after it runs only
            // once the session stops delivering messages.
            incomingMessages.a(IncomingMessageCollector(collector, n, messageHandler, 3))

            Pj1.a(Pj1.a, "[$n] incoming messages ended", "WebSocket", 2)
            val reason = session.a.p().f()
            Pj1.a(Pj1.a, "[$n] disconnected, reason: $reason", "WebSocket", 2)
        } else {
            // closed while the connection was being opened
            xn2.d(session)
            collector.emit(Result.failure(ConnectionClosedException))
        }
    }
}
