/*
 * Base view model that owns at most one websocket session at a time, built by subclasses through
 * createSocket. The init block launches collection of the token provider's tokenState.
 * initializeSession releases any old session, stores the new one in sessionState and connects it.
 * Connecting starts a subscription job over connectivity and session events. send waits on
 * sessionState, and release closes the session and cancels the job. An unauthorized connection
 * asks the token provider to collect and emit again, up to a limit of consecutive failures.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import org.koin.core.Koin

abstract class WebSocketSession(
    private val connectivityProvider: ConfigRepository,
    private val tokenProvider: TokenRefreshListener,
) : ViewModelBase(), KoinAware, ApiSource {
    companion object {
        private const val MAX_RECONNECT_ATTEMPTS = 3
    }

    private var subscriptionJob: Job? = null
    /**
     * Null while no session is open; send suspends until a session is stored here.
     */
    private val sessionState = MutableStateFlow<ResultAdapter?>(null)
    private var reconnectAttempts = 0
    private val initLock = Mutex()

    private val sessionUpdates = transformFlow(StateMapper(sessionState, 1), SessionTransform(3, 0, null))

    private val _events: MutableSharedFlow<Result<Any?>> = MutableSharedFlow()

    override val eventFlow: Flow<*> get() = _events

    init {
        // Construction throws ClassCastException unless tokenProvider is an AuthTokenFlow.
        val authFlow = tokenProvider as AuthTokenFlow
        launchFlow(
            transformFlow(authFlow.tokenState, SuspendMultiplexer(CollectorBody(this, null), null)),
            scope(),
        )
    }

    abstract fun createSocket(connectivity: ConfigRepository): ResultAdapter
    abstract suspend fun handleMessage(session: ResultAdapter, token: TextValue)

    override fun getKoin(): Koin = globalKoin()

    override suspend fun nextEvent(): Result<Any?> {
        return awaitFirst(_events)
    }

    suspend fun send(message: Any?): Result<Any?> {
        // Suspends until a session exists, then until that session emits its first event, and only
        // then sends.
        val session = firstNotNull(sessionState)
        val sessionEvents = session.eventFlow()
        awaitFirst(sessionEvents)
        return sendMessage(session, message)
    }

    suspend fun release() {
        val value = sessionState.value
        if (value != null) {
            value.close()
        }
        // Cleared after closing, so a later send waits for the next session.
        sessionState.value = null
        subscriptionJob?.cancel(null)
        subscriptionJob = null
        Logger.d("Connection closed")
    }

    fun connectSession(session: ResultAdapter, token: TextValue) {
        val connectivity = connectivityProvider.observeConnectivity()
        val sessionEvents = session.eventFlow()
        val filter = MessageFilter(3, 0, null)
        val source = StreamSource(connectivity, sessionEvents, filter)
        val collector = MessageCollector(source, 0)
        val handler = SessionHandler(this, session, token, null)
        val merged = ChannelMerge(13, collector, handler)
        val errorHandler = ErrorHandler(3, 0, null)
        val job = launchFlow(ChannelMerge(merged, errorHandler), scope())
        // The previous subscription is cancelled only after the new job is launched, and then the
        // new job replaces it.
        subscriptionJob?.cancel(null)
        subscriptionJob = job
    }

    suspend fun connectWithRetry(session: ResultAdapter, token: TextValue) {
        try {
            connectSession(session, token)
            launchHandler(scope(), null, null, ConnectedHandler(this, session, null), 3)
            // Reached only when neither connecting nor launching the handler throws.
            reconnectAttempts = 0
        } catch (e: UnauthorizedException) {
            Logger.log(6, "WS was unauthorized", null)
            // The counter is reset on success, so the limit of three applies to consecutive
            // unauthorized failures.
            val attempt = reconnectAttempts + 1
            reconnectAttempts = attempt
            // With a limit of 3, failures 1 and 2 re-emit the token, and failure 3 releases the
            // session.
            if (attempt < MAX_RECONNECT_ATTEMPTS) {
                Logger.d("Trying to reconnect... attempt $attempt")
                (tokenProvider as AuthTokenFlow).collectAndEmit()
            } else {
                Logger.e("Reconnect attempts exceeded")
                release()
            }
        }
    }

    suspend fun initializeSession(token: TextValue) {
        val mutex = initLock
        // An overlapping call returns at once instead of waiting, so concurrent initializations
        // are dropped, not queued.
        if (mutex.isLocked) {
            Logger.log(6, "Websocket already in initialization state", null)
            return
        }
        mutex.lock()
        try {
            Logger.d("Initialize websocket session")
            // Closes any previous session and cancels its subscription before the replacement is
            // created.
            release()
            val session = createSocket(connectivityProvider)
            Logger.d("Websocket subscribed")
            sessionState.value = session
            connectWithRetry(session, token)
        } finally {
            // Unlocking in finally lets later initializations run even when socket creation or
            // connection throws.
            mutex.unlock()
        }
    }
}
