/*
 * Opens a WebSocket for a request and sends outgoing messages into it until a close message
 * arrives or the channel ends. It awaits the listener, builds a RealWebSocket, and enqueues an
 * HTTP upgrade call on an HTTP/1.1-only copy of the client. If the caller set an extensions
 * header, it fails the socket instead. Binary and text messages go out as frames, and a close
 * message may set the close reason. The finally block always closes the socket and cancels the
 * call if closing throws.
 */
package unnamed

import java.net.ProtocolException
import java.util.Collections
import java.util.Random

class WebSocketConnectCoroutine(
    val clientProvider: WebSocketClientProvider,
    val request: Request,
) {
    suspend fun run(scope: OutgoingScope) {
        val engine = clientProvider.engine
        // This suspends until the listener deferred completes, because the socket needs the
        // listener.
        val listener = clientProvider.listenerDeferred.await()
        val client = engine as HttpClient
        val ws =
            RealWebSocket(
                TaskQueueRunner.INSTANCE,
                request,
                listener,
                Random(),
                0,
                client.minWebSocketMessageToCompress,
            )
        // This code sets the extensions header itself below, so a caller-supplied one fails the
        // socket before any call is made. The message loop still runs in either case.
        if (request.header("Sec-WebSocket-Extensions") != null) {
            ws.failWebSocket(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            // The upgrade call runs on an HTTP/1.1-only copy of the client without event listeners.
            val builder = client.newBuilder()
            builder.eventListenerFactory = EventListenerFactory(2)
            val protocols = RealWebSocket.ONLY_HTTP1.toMutableList()
            // These four checks validate the protocol list, and a failed check throws
            // IllegalArgumentException.
            require(Protocol.H2_PRIOR_KNOWLEDGE in protocols || Protocol.HTTP_1_1 in protocols) {
                "protocols must contain h2_prior_knowledge or http/1.1: $protocols"
            }
            require(Protocol.H2_PRIOR_KNOWLEDGE !in protocols || protocols.size <= 1) {
                "protocols containing h2_prior_knowledge cannot use other protocols: $protocols"
            }
            require(Protocol.HTTP_1_0 !in protocols) {
                "protocols must not contain http/1.0: $protocols"
            }
            require(null !in (protocols as List<Protocol?>)) {
                "protocols must not contain null"
            }
            protocols.remove(Protocol.SPDY_3)
            // A changed protocol list clears the copied builder's route database.
            if (protocols != builder.protocols) {
                builder.routeDatabase = null
            }
            builder.protocols = Collections.unmodifiableList(protocols)
            val webSocketClient = HttpClient(builder)
            val requestBuilder = request.newBuilder()
            requestBuilder.header("Upgrade", "websocket")
            requestBuilder.header("Connection", "Upgrade")
            // The key comes from the socket, so the handshake response can be matched against it.
            requestBuilder.header("Sec-WebSocket-Key", ws.key)
            requestBuilder.header("Sec-WebSocket-Version", "13")
            requestBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate")
            val upgradeRequest = requestBuilder.build()
            ws.call = HttpCall(webSocketClient, upgradeRequest, true)
            // The call is enqueued rather than executed, so the loop below starts without waiting
            // for the handshake result, which goes to ConnectCallback.
            ws.call!!.enqueue(ConnectCallback(24, ws, upgradeRequest, false))
        }

        // The default reason stays unless a close message carries a known code other than
        // CLOSED_ABNORMALLY.
        var closeReason: CloseFrame = CloseReasonDefaults.DEFAULT
        try {
            val toServer = (scope as OutgoingActor).channel
            for (message in toServer) {
                when (message) {
                    is BinaryMessage -> {
                        val data = message.data
                        // opcode 2: binary frame
                        ws.send(2, BundleUtils.toByteString(data, 0, data.size))
                    }
                    is TextMessage -> {
                        message.data.toString(Charsets.UTF_8).let { text ->
                            // opcode 1: text frame
                            ws.send(1, BundleUtils.encodeUtf8(text))
                        }
                    }
                    is CloseMessage -> {
                        val messageCloseFrame = message.readReason()!!
                        // A code missing from CloseCode.codes gives null, so the default reason is
                        // kept.
                        val webSocketCloseCode = CloseCode.codes[messageCloseFrame.code]
                        if (webSocketCloseCode != null && webSocketCloseCode != CloseCode.CLOSED_ABNORMALLY) {
                            closeReason = messageCloseFrame
                        }
                        // Returning ends the loop, and the finally block still closes the socket.
                        return
                    }
                    else -> throw UnexpectedMessageException(message)
                }
            }
        } finally {
            try {
                // Closing uses the chosen code and message. If it throws, the call is cancelled
                // and the error is rethrown.
                ws.close(closeReason.code.toInt(), closeReason.message)
            } catch (t: Throwable) {
                ws.call!!.cancel()
                throw t
            }
        }
    }
}
