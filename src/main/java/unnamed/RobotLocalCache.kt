/*
 * Keeps an authorized WebSocket session alive. Each token passed to handleMessage triggers an
 * authorization exchange over the socket, followed by a loop that pings the server at a fixed
 * interval. Requests are mapped by requestMapper and sent through sendWhenReady. Incoming events
 * are read from eventChannel and mapped by responseMapper, and each is wrapped in a Result so one
 * bad message becomes a failed element instead of ending the flow. pingPongEnabled and pingPongJob
 * are shared by the ping loop, startPingPong and the session watcher in init, which clears both
 * whenever the session becomes null.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

class RobotLocalCache(
    connectivityProvider: ConfigRepository,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    appInfoProvider: AnalyticsRepository,
    private val uuidGeneratorUseCase: UuidGeneratorUseCase,
    private val userIdsUseCase: ApiClient,
    private val robotUserUseCase: RobotUserUseCase,
    private val responseMapper: TradeResponseMapper,
    private val requestMapper: IndicatorConfigMapper,
    private val deviceTypeProvider: DeviceTypeProvider,
    tokenProvider: TokenRefreshListener
) : WebSocketSession(
    connectivityProvider = connectivityProvider,
    tokenProvider = tokenProvider
) {

    private val pingPongEnabled = MutableStateFlow(false)

    private var pingPongJob: Job? = null

    /**
     * Re-emits the ping flag whenever either source changes and ignores the session value. Eager
     * start keeps it current even with no collectors.
     */
    internal val isConnectedState = pingPongEnabled
        .combine(sessionFlow) { isEnabled, _ -> isEnabled }
        .stateIn(
            scope = sessionScope(),
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Starts as true before the first session value arrives, then reflects whether a session
     * exists.
     */
    private val isAuthorizedState = sessionFlow
        .map { session -> session != null }
        .stateIn(
            scope = sessionScope(),
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    init {
        sessionFlow
            .map { session -> session == null }
            .onEach { isClosed ->
                if (isClosed) {
                    pingPongEnabled.value = false
                    pingPongJob?.cancel()
                    pingPongJob = null
                }
            }.launchIn(sessionScope())
    }

    private suspend fun startPingPong(textValue: TextValue) {
        // The flag stays false for the whole authorization. If authorize throws, it remains false,
        // no new loop is launched and pingPongJob is left unchanged.
        pingPongEnabled.value = false
        authorize(textValue = textValue)
        pingPongEnabled.value = true
        Logger.log("Start ping pong", classTag = RobotLocalCache::class.simpleName)
        val job = sessionScope().launch {
            while (true) {
                delay(PING_PONG_INTERVAL)
                // Only the send is checked, within 20 seconds, and no reply is awaited. On failure
                // the loop cancels whatever pingPongJob holds, which is this loop unless a newer
                // one has replaced it.
                val pong = sendWithTimeout(message = PingRequest(), duration = PING_PONG_TIMEOUT)
                if (pong.isFailure) {
                    pingPongEnabled.value = false
                    pingPongJob?.cancel()
                    pingPongJob = null
                }
            }
        }
        // the previous ping pong loop is replaced by the new one
        pingPongJob?.cancel()
        pingPongJob = job
    }

    override suspend fun handleMessage(resultAdapter: ResultAdapter, textValue: TextValue) {
        startPingPong(textValue = textValue)
    }

    override fun createSocket(connectivityProvider: ConfigRepository): ResultAdapter {
        // The ImageLoader registered in Koin must be a BackendApiClient, or this cast throws
        // ClassCastException. Its httpClient backs the new socket.
        val backend_api_client = KoinHolder.getKoin().get<ImageLoader>() as BackendApiClient

        val urlBuilder = UrlBuilder(null, backend_api_client)

        val webSocketHandler = WebSocketHandler()

        return WebSocketClient(
            httpClient = backend_api_client.httpClient,
            urlBuilder = urlBuilder,
            handler = webSocketHandler,
            connectivityProvider = connectivityProvider
        )
    }

    private suspend fun authorize(textValue: TextValue) {
        Logger.log("Try to authorize", classTag = RobotLocalCache::class.simpleName)
        // Each collaborator is cast to a concrete type, so a different implementation throws
        // ClassCastException here or at the matching casts below.
        val refreshInfoRepository = refreshTokenUseCase as RefreshInfoRepository
        val refreshInfo = refreshInfoRepository.refreshInfoFlow
        // Suspends until the refresh info flow emits, and below until a non-null robot user emits.
        val refreshTokenResult = refreshInfo.first()
        val refreshToken = refreshTokenResult.refreshToken
        Logger.log(
            "Try to authorize. Received refresh token",
            classTag = RobotLocalCache::class.simpleName
        )
        val robotFlow = (robotUserUseCase as RobotUserImpl).robotUserFlow.filterNotNull()
        val robotUserEntity = robotFlow.first()
        Logger.log(
            "Try to authorize. Received robot user",
            classTag = RobotLocalCache::class.simpleName
        )
        val userIdsProvider = userIdsUseCase as UserIdProvider
        val userIds = userIdsProvider.getUserIds()
        // For example, "ab-12-cd" becomes "ab12cd", which is sent as appId.
        val userIdWithoutHyphens = userIds.replace("-", "")
        Logger.log(
            "Try to authorize. Received user ids",
            classTag = RobotLocalCache::class.simpleName
        )
        val accessToken = textValue.value
        val deviceId = (uuidGeneratorUseCase as RobotNotifier).generate()
        val userId = robotUserEntity.id
        // Uses only the first wallet; an empty wallets list makes first() throw
        // NoSuchElementException.
        val walletId = robotUserEntity.wallets
            .first()
            .account
            .wallet
            .id
        val connected = robotUserEntity.deviceName
        val brokerName = robotUserEntity.brokerName
        val authRequest = AuthRequest(
            userId = userId,
            accessToken = accessToken,
            refreshToken = refreshToken,
            deviceId = deviceId,
            deviceName = connected,
            walletId = walletId,
            platformType = brokerName,
            appId = userIdWithoutHyphens
        )

        // A failed send rethrows here, before any response is awaited.
        sendMessage(message = authRequest).getOrThrow()
        Logger.log(
            "Try to authorize. Sent auth message",
            classTag = RobotLocalCache::class.simpleName
        )
        // Skips failed and non-BaseResponse elements until a BaseResponse arrives. An
        // ErrorResponse is logged and turned into AuthorizationException, which aborts
        // startPingPong.
        val authResult = awaitAuthResult().getOrThrow() as BaseResponse
        Logger.log(
            "Try to authorize. Received auth result",
            classTag = RobotLocalCache::class.simpleName
        )

        if (authResult is ErrorResponse) {
            Logger.error(
                message = "Authorize failed with error: ${authResult.error}",
                classTag = RobotLocalCache::class.simpleName
            )
            throw AuthorizationException
        }
    }

    private suspend fun awaitAuthResult(): Result<SocketResponse> {
        return newSessionFlow()
            .first { result -> result.getOrNull() is BaseResponse }
    }

    internal fun newSessionFlow(): Flow<Result<SocketResponse>> {
        // Each call builds a fresh mapped view over eventChannel.
        return eventChannel.map { message -> runCatching { responseMapper.map(message) } }
    }

    /**
     * Both mapper exceptions and a failed sendWhenReady result end up as the returned failure.
     */
    private suspend fun sendMessage(message: SocketRequest): Result<Unit> = runCatching {
        sendWhenReady(requestMapper.map(message)).getOrThrow()
    }

    /**
     * On timeout, withTimeoutOrNull yields null, which becomes a failure wrapping
     * RequestTimeoutException inside RequestFailedException.
     */
    private suspend fun sendWithTimeout(message: SocketRequest, duration: Duration = 30.seconds): Result<Unit> =
        withTimeoutOrNull(duration) {
            sendMessage(message = message)
        } ?: Result.failure(RequestFailedException(RequestTimeoutException()))

    /**
     * Sends the request, then waits up to timeout for the first response whose key equals y and
     * that block accepts; a send failure is returned at once. A failed mapped element ends the
     * wait with its exception. Cancellation is rethrown, and every other throwable becomes a
     * failed Result.
     */
    private suspend fun runCatchingSuspend(
        request: RequestWithResponse,
        y: InputValue,
        timeout: Duration,
        block: (SocketResponse) -> Boolean
    ): Result<SocketResponse> {
        val sendResult = sendMessage(message = request)
        if (sendResult.isFailure) {
            return Result.failure(sendResult.exceptionOrNull()!!)
        }

        return try {
            sendResult.getOrThrow()
            val response: SocketResponse = withTimeout(timeout) {
                runCatching {
                    newSessionFlow()
                        .mapNotNull { result -> result.getOrThrow().takeIf { it.key == y && block(it) } }
                        .first()
                }
            }.getOrThrow()
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Unlike runCatchingSuspend, this sends nothing and throws instead of returning a Result. It
     * yields the first non-null function value among responses keyed y, or throws on timeout or on
     * a failed element.
     */
    private suspend fun <T : Any> runWithTimeout(
        y: InputValue,
        l: Duration,
        function: (SocketResponse) -> T?
    ): T {
        return withTimeout(l) {
            runCatching {
                newSessionFlow()
                    .mapNotNull { result -> result.getOrThrow().takeIf { it.key == y }?.let(function) }
                    .first()
            }
        }.getOrThrow()
    }

    private companion object {
        /**
         * The ping loop waits 60 seconds between pings and allows 20 seconds per send.
         */
        val PING_PONG_INTERVAL = 60.seconds
        val PING_PONG_TIMEOUT = 20.seconds
    }
}
