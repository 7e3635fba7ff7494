/*
 * Sends JSON messages over the current socket session and exposes incoming traffic as a flow built
 * from a connect block and a completion block. send encodes the payload, strips collection type
 * entries, logs the text and writes it to the session. Every failure except cancellation comes
 * back as a failed Result. connect sets connected and closes any open session.
 */
package unnamed

import java.util.concurrent.CancellationException

public class WebSocketClient(
    client: NetworkClient,
    scope: SocketSettings,
    json: CrashReporter,
    url: ConfigRepository
) : ResultAdapter() {

    override val outbox: EventFlow = createSharedFlow(1)

    public var session: DelegatingWebSocketSession? = null

    public var connected: Boolean = false

    override val incoming: FlowWrapper = FlowWrapper(
        22,
        attachFlowHandler(
            BlockFlow(SocketConnectBlock(this, client, scope, json, null)),
            SocketCompletionBlock(this, url, null)
        ),
        this
    )

    override suspend fun send(message: OutgoingMessage): Result<Unit> {
        val result = try {
            if (message !is OutgoingMessage) throw UnsupportedMessageException(0)
            // The two replace calls remove the type entries for ArrayList and LinkedHashMap values
            // from the encoded text before it is sent.
            val jsonString = defaultJson().encode(MessagePayload.serializer(), message.payload)
                .replace("\"type\":\"kotlin.collections.ArrayList\",", "")
                .replace("\"type\":\"kotlin.collections.LinkedHashMap\",", "")
            Logger.log("WebSocket", PairLogMessage(7, message, jsonString), 1)
            // With no session, NotConnectedException is caught below and becomes the failed Result
            // instead of escaping.
            sendText(session ?: throw NotConnectedException, jsonString)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Failures are logged here once, after the try, whichever step threw.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.log("WebSocket", ErrorLogMessage(1, error), 1)
        }
        return result
    }

    override suspend fun connect() {
        connected = true
        val current = session
        if (current != null) {
            closeSession(current)
        }
        Logger.log("WebSocket", StatusLogMessage(1), 1)
    }
}
