/*
 * Forwards deep-link payloads from activity intents to a DeeplinkHandler. Creation handles the
 * launch intent, and each new intent goes through the same path. Only the notification_json string
 * extra is read; the other lifecycle callbacks do nothing.
 */
package unnamed

import android.content.Intent
import android.os.BaseBundle

import com.multiplatform.screens.MainActivity

internal class DeeplinkLifecycleCallbacks(
    val handleNewDeeplinkUseCase: DeeplinkHandler
) : ActivityLifecycleListener {

    override fun onActivityCreated(activity: MainActivity) {
        onActivityNewIntent(activity, activity.intent)
    }

    override fun onActivityStarted(activity: MainActivity) {}

    /**
     * A null intent, missing extras or a missing notification_json key each end the call quietly;
     * only a present string reaches parseDeeplink.
     */
    override fun onActivityNewIntent(activity: MainActivity, intent: Intent?) {
        if (intent != null) {
            val extras: BaseBundle? = intent.extras
            if (extras != null) {
                val json = extras.getString("notification_json")
                if (json != null) {
                    handleNewDeeplinkUseCase.parseDeeplink(json)
                }
            }
        }
    }

    override fun onActivityResumed(activity: MainActivity) {}

    override fun onActivityPaused(activity: MainActivity) {}

    override fun onActivityStopped(activity: MainActivity) {}

    override fun onActivityDestroyed(activity: MainActivity) {}
}
