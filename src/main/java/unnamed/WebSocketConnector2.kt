/*
 * Specializes a WebSocket session: its socket client is built from a lazily obtained resolver that
 * also supplies the HTTP client and the reconnection delay settings. Each incoming message
 * launches a job in the session scope and cancels the job launched for the message before it.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class WebSocketConnector2(connectivityProvider: ConfigRepository, tokenProvider: TokenRefreshListener) : WebSocketSession(
    connectivityProvider,
    tokenProvider
) {
    private val lazyFactory = LazyFactory.create(LazyMode.SYNCHRONIZED, DependencyLookup(this, 11))

    /**
     * Holds the job from the latest message; null until the first one arrives.
     */
    private var job: CoroutineJob? = null

    companion object {
        const val DEFAULT_RETRY_COUNT = 0
        val TIMEOUT: Duration = 3.seconds
    }

    override fun createSocket(connectivityProvider: ConfigRepository): SocketClient {
        val value = lazyFactory.value as ApiBaseUrlResolver
        // The same resolver serves as the HTTP client source, inside the reconnection block and as
        // the delay config.
        return OtpSocketClient(
            client = value.httpClient,
            reconnection = ReconnectionBlock(value, null),
            protocolHandler = CrashReporter(),
            connectivityProvider = connectivityProvider,
            reconnectionDelayConfig = value,
        )
    }

    override suspend fun handleMessage(socket: SocketClient, text: TextValue) {
        // The new job is started before the old one is cancelled, so the two can briefly overlap.
        val launched = CoroutineBuilders.launch(sessionScope(), null, null, ConnectorJobBlock(this, null), 3)
        // only the most recently launched job is kept running
        job?.cancel(null)
        job = launched
    }
}
