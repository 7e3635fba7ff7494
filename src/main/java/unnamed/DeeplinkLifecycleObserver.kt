/*
 * Forwards a notification payload from the activity's launching intent to the deeplink handler
 * when the activity is created. The other lifecycle callbacks do nothing.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

class DeeplinkLifecycleObserver(
    val handleNewDeeplinkUseCase: DeeplinkHandler,
) : ViewModelBase(),
    ActivityLifecycleCallbacks {
    override fun onCreate(activity: MainActivity) {
        handleIntent(activity, activity.intent)
    }

    override fun onRestart(activity: MainActivity) {}

    override fun onStop(activity: MainActivity) {}

    override fun onResume(activity: MainActivity) {}

    override fun onPause(activity: MainActivity) {}

    override fun onDestroy(activity: MainActivity) {}

    override fun handleIntent(
        activity: MainActivity,
        intent: Intent?,
    ) {
        // Nothing is parsed if the intent, its extras or the "notification_json" string is null.
        intent?.extras?.getString("notification_json")?.let {
            (handleNewDeeplinkUseCase as DeeplinkHandler).parseDeeplink(it)
        }
    }
}
