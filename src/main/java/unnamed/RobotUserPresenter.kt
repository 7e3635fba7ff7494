/*
 * Forwards every activity lifecycle callback to KoinHolder. On resume and pause it also starts a
 * coroutine on the client in scopeHolder's payload to resume or pause analytics. Incoming events
 * are tracked at once while isRobotUser is true, and otherwise handed to awaitAndTrack in a
 * coroutine. Every analytics call is skipped while scopeHolder is null.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

class RobotUserPresenter(
    val robotUserUseCase: RobotUserUseCase,
    val userIdsUseCase: ApiClient,
    val ourAnalyticsFactory: AnalyticsFactory,
) : ViewModelBase(), ActivityLifecycleHandler, EventHandler {

    override fun loadInitialData() {
        // The two loads run as separate coroutines with no order between them.
        scope.launch { loadRobotUserData() }
        scope.launch { loadUserIds() }
    }


    override fun onCreate(activity: MainActivity) {
        KoinHolder.bindActivity(activity)
    }

    override fun onResume(activity: MainActivity) {
        KoinHolder.resumeActivity(activity)
        val holder = scopeHolder
        // With no holder, only the KoinHolder call happens. The payload must be an
        // AnalyticsClient, or the cast throws.
        if (holder != null) {
            val client = holder.payload as AnalyticsClient
            client.launch { client.resumeAnalytics() }
        }
    }

    override fun onNewIntent(activity: MainActivity, intent: Intent) {
        KoinHolder.attachIntent(activity)
    }

    override fun onPause(activity: MainActivity) {
        KoinHolder.pauseActivity(activity)
        val holder = scopeHolder
        if (holder != null) {
            val client = holder.payload as AnalyticsClient
            client.launch { client.pauseAnalytics() }
        }
    }

    override fun onDestroy(activity: MainActivity) {
        KoinHolder.destroyActivity(activity)

    }

    override fun onStop(activity: MainActivity) {
        KoinHolder.stopActivity(activity)
    }

    override fun handleEvent(data: AnalyticsEvent3) {
        if (isRobotUser.value) {
            trackEvent(data)
        } else {
            scope.launch { awaitAndTrack(data) }
        }
    }

    override fun onRestart(activity: MainActivity) {
        KoinHolder.restartActivity(activity)
    }

    /**
     * Read on each analytics call, so a value set later takes effect on the next event.
     */
    var scopeHolder: TaggedHolder2? = null
    var sessionHolder: RobotUser? = null

    /**
     * Starts false, so early events go through awaitAndTrack.
     */
    val isRobotUser = createState(false)

    /**
     * Only TrackableEvents are handled. A BaseEvent is sent, and a NamedParamsBase identifies the
     * user. An event that is both does both.
     */
    fun trackEvent(event: AnalyticsEvent3) {
        if (event is TrackableEvent) {
            if (event is BaseEvent) {
                // Empty properties give JsonNullNode, not an empty object.
                val properties = event.properties.takeIf { it.isNotEmpty() }
                val json: JsonNode? = if (properties != null) JsonObjectNode(properties) else null
                val holder = scopeHolder
                if (holder != null) {
                    val builtEvent = EventBuilder(json ?: JsonNullNode, event.label)
                    val client = holder.payload as AnalyticsClient
                    client.launch { client.sendEvent(builtEvent) }
                }
            }

            if (event is NamedParamsBase) {
                // A null result falls back to JsonNullNode.
                val json = event.properties.toJsonNode()
                val holder = scopeHolder
                if (holder != null) {
                    val identify = UserBuilder(json ?: JsonNullNode, event.label)
                    val client = holder.payload as AnalyticsClient
                    client.launch { client.identifyUser(identify) }
                }
            }
        }
    }

}
