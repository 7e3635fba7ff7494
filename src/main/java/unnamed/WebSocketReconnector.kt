/*
 * Failure handler for the socket client. On any throwable it emits Disconnected and logs the
 * endpoint and stack trace. For IOException and the listed network errors it also waits on the
 * reconnect policy. It always pauses one second and returns true.
 */
package unnamed

import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class WebSocketReconnector(
    private val owner: OtpSocketClient,
    private val reconnectPolicy: ConfinementPolicy,
    private val config: ApiBaseUrlResolver,
) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        owner.events.emit(ConnectionStatus.Disconnected)
        val holder = config.urlProvider as ApiConfigHolder
        val cfg = FlowUtils.first(holder.hostLazy) as Account3
        val host = cfg.host
        // The resolved URL is used only in the log line below.
        val u = UrlUtils.resolve(ListUtils.first(cfg.hosts) as String?, "wss://$host/otp")
        Logger.log("[$u] caught exception and disconnected: $e \n${e.stackTraceToString()}", tag = "WebSocket")
        if (e is IOException || e is TransportException || e is SocketTimeoutWithCause || e is NetworkException) {
            reconnectPolicy.awaitRetry()
        }
        delay(1.seconds)
        return true
    }
}
