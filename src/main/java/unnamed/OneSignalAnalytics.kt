/*
 * Sets up the OneSignal SDK, sends tag events to it once user ids are available, and passes
 * main-activity lifecycle callbacks on to LifecycleRelay. init registers the click listeners and
 * starts a coroutine that sets ready to true after awaitUserIds returns. Each tag event launches
 * its own coroutine, which suspends on ready before touching OneSignal. init must therefore run
 * first, or tag events keep waiting.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.multiplatform.core.analytics.base.OneSignalNotificationOpenedHandler
import com.multiplatform.screens.MainActivity
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OneSignalAnalytics(
    val appContext: Context,
    val userIdsUseCase: ApiClient,
    val inAppClickHandler: InAppClickHandler
) : ViewModelBase(), AnalyticsHandler, ActivityLifecycleHandler {

    /** True when OneSignalAnalytics received user id. */
    val ready = MutableStateFlow(false)

    override fun init() {
        OneSignal.Debug.logLevel = LogLevel.NONE
        OneSignal.initWithContext(context = appContext, appId = "YOUR_ONESIGNAL_APP_ID")
        with(receiver = OneSignal.Notifications) {
            addClickListener(
                listener = OneSignalNotificationOpenedHandler()
            )
        }
        with(receiver = OneSignal.InAppMessages) {
            addClickListener(listener = inAppClickHandler)
        }
        // The wait runs inside scope(), so init returns at once. Nothing in this class sets ready
        // back to false afterwards.
        scope().launch {
            userIdsUseCase.awaitUserIds()
            ready.value = true
        }
    }

    override fun onNotificationReceived(data: AnalyticsEvent3) {
        // Only TagEvent is handled here; any other AnalyticsEvent3 is ignored.
        when (data) {
            is TagEvent -> scope().launch {
                awaitUserIdAndSendEvent()
                OneSignal.User.addTag(data.key(), data.value())
                // The value is read back from OneSignal's tag map instead of taken from
                // data.value(), so the log shows what the SDK holds after addTag.
                logTag(
                    event = data,
                    value = getTag(key = data.key())
                )
            }
        }
    }

    internal suspend fun awaitUserIdAndSendEvent() {
        Logger.log(
            "Await user id",
            tag = "ANALYTICS_ONE_SIGNAL"
        )
        // Returns at once if ready is already true; otherwise it suspends until ready turns true.
        ready.first { it }
        Logger.log(
            "User id ready, send event",
            tag = "ANALYTICS_ONE_SIGNAL"
        )
    }

    /**
     * Falls back to an empty string when OneSignal has no tag for the key.
     */
    internal fun getTag(key: String): String =
        OneSignal.User.getTags()[key] ?: ""

    internal fun logTag(
        event: TagEvent,
        value: String
    ) {
        Logger.log(
            "Tag: ${event.key()}, Value: $value",
            tag = "ANALYTICS_ONE_SIGNAL"
        )
    }

    override fun onActivityCreated(activity: MainActivity) {
        LifecycleRelay.onCreate(activity)
    }

    override fun onActivityStarted(activity: MainActivity) {
        LifecycleRelay.onStart(activity)
    }

    override fun onActivityPaused(activity: MainActivity) {
        LifecycleRelay.onPause(activity)
    }

    override fun onActivityNewIntent(
        activity: MainActivity,
        intent: Intent?
    ) {
        // Only the activity reaches the relay; the intent is not passed along.
        LifecycleRelay.onNewIntent(activity)
    }

    override fun onActivityResumed(activity: MainActivity) {
        LifecycleRelay.onResume(activity)
    }

    override fun onActivityDestroyed(activity: MainActivity) {
        LifecycleRelay.onDestroy(activity)
    }

    override fun onActivityStopped(activity: MainActivity) {
        LifecycleRelay.onStop(activity)
    }
}
