/*
 * Defines hooks for the app's start, MainActivity's lifecycle and two of its screens, each a no-op
 * by default, so an implementer overrides only what it uses. The two sub-interfaces add no
 * members, so only the type tells the two groups apart.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

/** Gets the app's start and MainActivity's lifecycle from LifecycleHandlerRegistry. */
interface ActivityLifecycleHandler {
    /**
     * This is the only hook without an activity argument.
     */
    fun onAppInit() {}

    fun onActivityCreated(activity: MainActivity) {}

    fun onActivityStarted(activity: MainActivity) {}

    /**
     * The intent may be null, so implementations must handle its absence.
     */
    fun onActivityNewIntent(activity: MainActivity, intent: Intent?) {}

    fun onActivityResumed(activity: MainActivity) {}

    fun onActivityPaused(activity: MainActivity) {}

    fun onActivityStopped(activity: MainActivity) {}

    fun onActivityDestroyed(activity: MainActivity) {}

    fun onMainScreen(activity: MainActivity) {}

    fun onChatScreen(activity: MainActivity) {}
}

/** Handlers that get only the activity's lifecycle. */
interface PrimaryLifecycleHandler : ActivityLifecycleHandler

/** Handlers that get only the screens MainActivity shows. */
interface SecondaryLifecycleHandler : ActivityLifecycleHandler
