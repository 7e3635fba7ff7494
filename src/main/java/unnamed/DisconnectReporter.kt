/*
 * Handles a failure by marking the client disconnected and logging the cause with its stack trace.
 * For I/O, recoverable, transport or network errors it also asks the config repository to
 * reconnect. In every case it then waits one second and returns true.
 */
package unnamed

import java.io.IOException

import kotlin.time.Duration.Companion.seconds

internal class DisconnectReporter(
    private val client: WebSocketClient,
    private val reconnector: ConfigRepository,
) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean {
        client.connected.emit(ConnectionStatus.Disconnected)
        Logger.log(
            Logger,
            "[wss://api.example/rtc/api/v1/] caught exception and disconnected: $cause" + " \n" + Throwables.stackTraceOf(cause),
            "WebSocket",
            2
        )
        if (cause is IOException || cause is RecoverableError || cause is TransportError || cause is NetworkError) {
            reconnector.reconnect()
        }
        DelayUtil.delay(1.seconds)
        return true
    }
}
