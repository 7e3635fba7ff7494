/*
 * Holds the state of an analytics event pipeline: a pending-event counter, flush settings copied
 * from the client configuration, status flags, two channels created with Int.MAX_VALUE capacity,
 * and a RequestOwner worker. The worker is built over the client's event store, configuration,
 * scope, dispatcher and the store's logSink. Construction also registers a JVM shutdown hook bound
 * to this instance.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class EventPipeline(
    internal val amplitude: AnalyticsClient,
) {

    private val pendingEvents = AtomicInteger(0)

    private val configHolder =
        CustomTabsBuilder().apply {
            this.configuration = amplitude.configuration
        }

    /**
     * The interval and queue size are copied once at construction, so later changes to
     * amplitude.configuration do not reach these fields.
     */
    private var flushIntervalMillis = amplitude.configuration.flushInterval
    private var flushQueueSize = amplitude.configuration.flushQueueSize

    private var isFlushing = false
    private var isClosed = false
    private var isEnabled = false

    private val eventChannel = createChannel(Int.MAX_VALUE)
    private val resultChannel = createChannel(Int.MAX_VALUE)
    private val activeScopes = AtomicInteger(1)

    private val worker: RequestOwner

    init {
        // Each new pipeline adds its own shutdown hook to the runtime.
        Runtime.getRuntime().addShutdownHook(DispatchThread(this, 1))
        val store = amplitude.eventStore()
        worker =
            RequestOwner(
                store,
                this,
                amplitude.configuration,
                amplitude.scope,
                amplitude.dispatcher,
                store.logSink,
            )
    }
}
