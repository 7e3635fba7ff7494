/*
 * Base analytics tracker that owns a coroutine scope; sendEvent launches a send job in that scope,
 * and close cancels the scope, ending any pending work.
 */
package unnamed

abstract class EventTracker : AutoCloseable {
    /**
     * Reading session before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var session: AnalyticsClient

    val scope = createCoroutineScope(
        createJob() + AppDispatchers.dispatcher + createCoroutineNameContext(
            tag = "AmplitudeWrapper",
            name = "AmplitudeWrapper",
        ) + createDefaultSpec()
    )

    val events = createSharedFlow(1)
    val eventFlow = DepositStateFlow(events)

    final override fun close() {
        scope.cancel(null)
    }

    abstract fun setUserId(userId: String)
    abstract fun logEvent(
        event: AnalyticsEvent,
        params: String,
        userProperties: String
    )

    fun sendEvent(id: SearchQuery) {
        // Each call launches a separate job.
        scope.launchJob(block = SendEventLambda(this, id, null))
    }
}
