/*
 * Defines MainActivity lifecycle callbacks, all with empty default bodies, so a listener overrides
 * only the events it needs. handleIntent also gets the intent, which may be null.
 * LifecycleListener is another name for the same interface.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

/** A listener of MainActivity's lifecycle in the activity's own terms (DeeplinkLifecycleObserver). */
interface ActivityLifecycleCallbacks {
    fun onCreate(activity: MainActivity) {}

    fun onRestart(activity: MainActivity) {}

    fun onResume(activity: MainActivity) {}

    fun onPause(activity: MainActivity) {}

    fun onStop(activity: MainActivity) {}

    fun onDestroy(activity: MainActivity) {}

    fun handleIntent(activity: MainActivity, intent: Intent?) {}
}

typealias LifecycleListener = ActivityLifecycleCallbacks
