/*
 * Declares the events MainActivity sends about its lifecycle and the screens it shows, each taking
 * the activity; only the new-intent event adds an intent, which may be null. The two aliases are
 * second names for this interface and for LifecycleHandlerRegistry, not wrappers.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

/** MainActivity reports its lifecycle and the screens it shows here. */
interface LifecycleTracker {
    fun trackInit(activity: MainActivity)

    fun trackCreate(activity: MainActivity)

    fun trackStart(activity: MainActivity)

    fun trackRestart(activity: MainActivity)

    fun trackResume(activity: MainActivity)

    fun trackPause(activity: MainActivity)

    fun trackStop(activity: MainActivity)

    fun trackNewIntent(activity: MainActivity, intent: Intent?)

    fun trackMainScreen(activity: MainActivity)

    fun trackChatScreen(activity: MainActivity)
}

typealias EventsFlow = LifecycleTracker

typealias EventsFlowImpl = LifecycleHandlerRegistry
