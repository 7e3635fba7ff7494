/*
 * Defines MainActivity lifecycle callbacks with empty defaults, so an observer overrides only the
 * events it handles. There are no app-init or screen hooks, and onActivityNewIntent's intent may
 * be null.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

/** An observer of MainActivity's lifecycle, as CompositeAppLifecycleObserver relays it. */
interface ActivityLifecycleListener {
    fun onActivityCreated(activity: MainActivity) {}

    fun onActivityStarted(activity: MainActivity) {}

    fun onActivityNewIntent(activity: MainActivity, intent: Intent?) {}

    fun onActivityResumed(activity: MainActivity) {}

    fun onActivityPaused(activity: MainActivity) {}

    fun onActivityStopped(activity: MainActivity) {}

    fun onActivityDestroyed(activity: MainActivity) {}
}
