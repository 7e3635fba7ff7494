/*
 * Opens a WebSocket session, hands it to the handler and suspends until the session's job
 * completes. The response body is decoded as UConnector3 through type info built from its KClass,
 * KType and Java type. The response is always cleaned up after the wait ends or fails. Any
 * throwable, including cancellation, ends at handler.onError instead of escaping.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WebSocketSessionJob(
    private val client: WebSocketClient2,
    private val handler: SessionHandler
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            try {
                val response = client.execute()
                try {
                    val call = response.call()
                    val kType = typeOf<UConnector3>()
                    val typeInfo = TypeInfoFactory.create(UConnector3::class, kType, kType.javaType)
                    val defaultClientWebSocketSession = call.body(typeInfo) as UConnector3
                    val ws = CompletableFactory.create()
                    handler.onSession(defaultClientWebSocketSession)
                    // completes ws once the session's job finishes
                    defaultClientWebSocketSession.session.job()
                        .invokeOnCompletion(CompletableResult(ws, 11))
                    // Suspends here so that the cleanup in finally runs only after the session has
                    // ended.
                    ws.await()
                } finally {
                    client.cleanup(response)
                }
            } catch (t: CancellationException) {
                throw t.unwrapCancellation()
            }
        } catch (t: Throwable) {
            handler.onError(t)
        }
    }
}
