/*
 * Sends OTP requests as JSON over a socket session and exposes its event and status streams.
 * pendingSession is the shared session: start() closes any previous one and logs the resolved
 * socket URL, and send() writes to it. While pendingSession is null, send() returns a failed
 * Result with NotConnectedException. Both methods resolve the URL the same way, from the first
 * configured OTP URL and a wss URL built from the config host.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer

class OtpSocketClient(
    httpClient: NetworkClient,
    urlProvider: OtpUrlProvider,
    configRepository: ConfigRepository,
    monitor: ConnectionMonitor,
    val state: ApiBaseUrlResolver,
) : ResultAdapter() {

    var started = false
    var pendingSession: OtpSession? = null

    /**
     * replay = 1 hands the latest event to each new collector.
     */
    val events = MutableSharedFlow<OtpEvent>(replay = 1)

    // Socket session flow with its completion handling, exposed as the status stream
    val statusFlow: Flow<OtpStatus?> = DerivedFlow(
        21,
        q01.h1(
            BlockFlow(OtpSessionCollector(this, httpClient, urlProvider, configRepository, null, state)),
            OtpSessionCompletion(this, monitor, null, state),
        ),
        this,
    )

    override suspend fun start() {
        started = true
        pendingSession?.close()
        val config = (state.source as ApiConfigSource).config.first()
        // withFallback gets the first otpUrls entry, which is null when the list is empty, and a
        // wss URL on the config host.
        val url = withFallback(config.otpUrls.firstOrNull(), "wss://${config.host}/otp")
        Logger.log("WebSocket") { url }
    }

    /**
     * Failures come back as a Result and are logged, not thrown; only cancellation escapes.
     */
    override suspend fun send(request: OtpRequest): Result<Unit> {
        val result = try {
            val config = (state.source as ApiConfigSource).config.first()
            val url = withFallback(config.otpUrls.firstOrNull(), "wss://${config.host}/otp")
            // Strip the collection type discriminators from the payload
            val json = JsonProvider.json()
                .encodeToString(ListSerializer(OtpPayloadItem.serializer()), request.payload)
                .replace("\"type\":\"kotlin.collections.ArrayList\",", "")
                .replace("\"type\":\"kotlin.collections.LinkedHashMap\",", "")
            Logger.log("WebSocket") { "$url $json" }

            val session = pendingSession
                ?: throw NotConnectedException
            session.send(json)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let { e -> Logger.log("WebSocket") { e.toString() } }
        return result
    }

    override fun events(): MutableSharedFlow<OtpEvent> = events
    override fun statusFlow(): Flow<OtpStatus?> = statusFlow
}
