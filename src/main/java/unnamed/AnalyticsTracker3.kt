package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ViewModel for use cases related to Amplitude analytics.
 */
class AnalyticsTracker3(
  private val robotUserUseCase: RobotUserUseCase,
  private val loginStateUseCase: RobotEventSource,
  private val amplitudeInitializationStatusUseCase: AmplitudeInitializationStatusUseCase,
  internal val amplitudeWrapper: EventTracker,
  private val userIdsUseCase: ApiClient,
) : ViewModelBase(), AnalyticsTracker, ActivityLifecycleObserver, Tagged {

  override val tag = "AMPLITUDE_USE_CASE"

  internal var observeJob: Job? = null

  internal var job: Job? = null

  /**
   * Buffers events dispatched before the tracker is initialized; the processing job only drains it
   * once initialization has succeeded.
   */
  internal val events = Channel<AnalyticsEvent>(100)

  // Guards the initialization and the user id updates
  internal val mutex = Mutex()

  private var initialized = false

  override fun start() {
    // Identify the robot user on login, reset the user id otherwise
    loginStateUseCase.loginState
      .onEach { isLoggedIn ->
        if (isLoggedIn) {
          handleRobotUser(robotUserUseCase())
        } else {
          resetUser()
        }
      }
      .launchIn(scope())
  }

  override fun dispatchEvent(data: AnalyticsEvent) {
    scope().launch {
      // send suspends once 100 events are waiting, so each dispatch gets its own coroutine and the
      // caller never blocks.
      events.send(data)
    }
  }

  /**
   * Clears the Amplitude user id once the tracker has been initialized.
   */
  private suspend fun resetUser() {
    try {
      if (initialized) {
        Logger.debug(tag) { "Resetting Amplitude user id" }
        amplitudeWrapper.clearUserId()
        // Waits for Amplitude to apply the cleared user id; a null isReady means there is nothing
        // to wait for.
        amplitudeWrapper.isReady?.await()
      }
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the login-state collector stops, while other failures are only
      // logged.
      throw e
    } catch (e: Throwable) {
      Logger.error { "Could not reset Amplitude user id" }
    }
  }

  private suspend fun handleRobotUser(result: Result<RobotUser>) {
    try {
      Logger.debug(tag) { "Handling robot user result" }
      // A failed robot-user lookup skips initialization entirely, leaving queued events in the
      // channel until a later login succeeds.
      if (result.exceptionOrNull() != null) {
        Logger.log(LogLevel.WARNING, "Failed to retrieve robot user")
        return
      }
      val robotUser = result.getOrThrow()
      // Initialization must finish before sendIdentity, which sets the user id only when
      // initialized is true.
      ensureInitialized()
      sendIdentity(robotUser)
      amplitudeWrapper.isReady?.await()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      Logger.error { "Could not handle robot user" }
    }
  }

  private fun ensureJobRunning() {
    // Starts the consumer only when none is active, so at most one coroutine drains the channel
    // and events keep their order.
    if (job?.isActive != true) {
      job = scope().launch {
        for (event in events) {
          processEvent(event)
        }
      }
    }
  }

  /**
   * Initializes the tracker under the [mutex] unless it is already initialized.
   */
  private suspend fun ensureInitialized() {
    Logger.debug(tag) { "Acquiring lock to initialize AnalyticsTracker" }
    // The mutex keeps two concurrent logins from initializing Amplitude twice.
    mutex.withLock {
      if (!initialized) {
        flushQueuedEvents()
      } else {
        Logger.debug(tag) { "AnalyticsTracker is already initialized" }
      }
    }
  }

  /**
   * Initializes the [amplitudeWrapper] when Amplitude initialization is enabled and
   * starts the job that emits the queued events of the [channel][events].
   */
  private suspend fun flushQueuedEvents() {
    Logger.debug(tag) { "Initializing Amplitude Analytics" }
    try {
      // Check if Amplitude initialization is enabled
      if (!amplitudeInitializationStatusUseCase.status.first()) {
        Logger.debug(tag) { "Amplitude Analytics initialization status is false" }
        return
      }

      val userId = userIdsUseCase.getUserId()
      amplitudeWrapper.initialize(userId)

      // initialized is set only after Amplitude reports ready, so no event is tracked before the
      // SDK is usable.
      amplitudeWrapper.isReady?.await()
      Logger.debug(tag) { "UserId set: $userId" }
      initialized = true

      // Start emitting the queued events
      ensureJobRunning()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      Logger.error { "Could not initialize Amplitude Analytics" }
      // Rethrown so handleRobotUser skips sendIdentity; initialized remains false and the next
      // login retries.
      throw e
    }
  }

  /**
   * Sets the Amplitude user id of the given robot user, or clears it when the user
   * does not qualify for it.
   */
  private suspend fun sendIdentity(it: RobotUser) {
    Logger.debug(tag) { "Sending identity for $it" }
    val resolvedUserId = it.id.toString()

    // A user qualifies if either flag is set; only users with both isOur and isActivated false
    // have their id cleared.
    if (!it.isOur && !it.isActivated) {
      Logger.debug(tag) { "Clearing user id for $resolvedUserId" }
      // This happens outside the mutex and without checking initialized, unlike the set path
      // below.
      amplitudeWrapper.clearUserId()
      return
    }

    mutex.withLock {
      if (initialized) {
        // Set the user id in the current Amplitude session
        Logger.debug(tag) { "Setting user id to $resolvedUserId" }
        amplitudeWrapper.setUserId(resolvedUserId)
        ensureJobRunning()
      } else {
        Logger.warn(tag) { "AnalyticsTracker is not initialized, user id not set" }
      }
    }
  }

  /**
   * Tracks the event through the [amplitudeWrapper] if it is trackable via Amplitude's SDK.
   */
  internal fun processEvent(event: AnalyticsEvent) {
    // Events that are not TrackableEvent are dropped silently.
    if (event is TrackableEvent) {
      try {
        Logger.debug(tag) { "Event emitted on $tag" }
        // An event can be both BaseEvent and UserPropertyEvent, in which case it is tracked and
        // also applied as a user property.
        if (event is BaseEvent) {
          trackEvent(event)
        }
        if (event is UserPropertyEvent) {
          setUserProperties(event)
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        // One failing event is logged and skipped so the consumer loop keeps draining the channel.
        Logger.error { "Event processing failed: $event" }
      }
    }
  }

  /**
   * Uses the [amplitudeWrapper] to track an Amplitude event.
   */
  private fun trackEvent(event: BaseEvent) {
    if (event is TrackableEvent) {
      Logger.debug(tag) { "Tracking Amplitude event: $event" }

      val eventName = event.eventName
      val properties = event.properties.toMutableMap()

      // Track the Amplitude event
      amplitudeWrapper.track(
        eventName = eventName,
        properties = properties
      )
    }
  }

  /**
   * Uses the [amplitudeWrapper] to set user attributes via Amplitude's identify workflow.
   */
  private fun setUserProperties(event: UserPropertyEvent) {
    if (event is TrackableEvent) {
      // Only the first property value is used, with surrounding double quotes removed; for example
      // a value rendered as "pro" becomes pro.
      val options = event.properties
        .firstValue()
        .toString()
        .trim('"')
      Logger.debug(tag) { "Setting Amplitude UserProperty ${event.eventName} = $options" }
      val property = event.eventName

      // Any other UserPropertyEvent subtype matches no branch and is ignored.
      when (event) {
        is AppendProperty -> amplitudeWrapper.identify(
          amplitudeOperation = UserPropertyOperation.APPEND,
          property = property,
          value = options
        )
        is SetProperty -> amplitudeWrapper.identify(amplitudeOperation = UserPropertyOperation.SET, property = property, value = options)
        is SetOnceProperty -> amplitudeWrapper.identify(
          amplitudeOperation = UserPropertyOperation.SET_ONCE,
          property = property,
          value = options
        )
      }
    }
  }
}
