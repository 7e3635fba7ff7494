/*
 * Fans MainActivity's lifecycle and screen reports out to four lists of collaborators held as
 * plain objects. Each track call filters a list by the interface it needs, so nulls and elements
 * of other types are silently skipped, and it calls members in list order: activity handlers
 * first, then observers, then listeners. Not every event reaches every list: init goes only to
 * handlers, start skips listeners, restart reaches only listeners, and the two screen events reach
 * only screenHandlers.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

/**
 * The LifecycleTracker that MainActivity reports to: activityHandlers get the app's start and the
 * activity's lifecycle, screenHandlers the screens it shows, observers and listeners the lifecycle
 * in their own terms. Each list is called in its order.
 */
class LifecycleHandlerRegistry(
    private val activityHandlers: List<Any?>,
    private val screenHandlers: List<Any?>,
    private val observers: List<Any?>,
    private val listeners: List<Any?>,
) : LifecycleTracker {

    /**
     * The list is filtered anew on every call and no filtered copy is kept, so an element that is
     * not an ActivityLifecycleHandler is never called.
     */
    private fun handlers() = activityHandlers.filterIsInstance<ActivityLifecycleHandler>()

    private fun observers() = observers.filterIsInstance<ActivityLifecycleListener>()

    private fun listeners() = listeners.filterIsInstance<ActivityLifecycleCallbacks>()

    override fun trackInit(activity: MainActivity) {
        handlers().forEach { it.onAppInit() }
    }

    override fun trackCreate(activity: MainActivity) {
        handlers().forEach { it.onActivityCreated(activity) }
        observers().forEach { it.onActivityCreated(activity) }
        listeners().forEach { it.onCreate(activity) }
    }

    override fun trackStart(activity: MainActivity) {
        handlers().forEach { it.onActivityStarted(activity) }
        observers().forEach { it.onActivityStarted(activity) }
    }

    /**
     * Handlers and observers get no restart event from this registry.
     */
    override fun trackRestart(activity: MainActivity) {
        listeners().forEach { it.onRestart(activity) }
    }

    override fun trackResume(activity: MainActivity) {
        handlers().forEach { it.onActivityResumed(activity) }
        observers().forEach { it.onActivityResumed(activity) }
        listeners().forEach { it.onResume(activity) }
    }

    override fun trackPause(activity: MainActivity) {
        handlers().forEach { it.onActivityPaused(activity) }
        observers().forEach { it.onActivityPaused(activity) }
        listeners().forEach { it.onPause(activity) }
    }

    override fun trackStop(activity: MainActivity) {
        handlers().forEach { it.onActivityStopped(activity) }
        observers().forEach { it.onActivityStopped(activity) }
        listeners().forEach { it.onStop(activity) }
    }

    /**
     * The intent may be null; it is passed unchanged to all three groups.
     */
    override fun trackNewIntent(activity: MainActivity, intent: Intent?) {
        handlers().forEach { it.onActivityNewIntent(activity, intent) }
        observers().forEach { it.onActivityNewIntent(activity, intent) }
        listeners().forEach { it.handleIntent(activity, intent) }
    }

    override fun trackMainScreen(activity: MainActivity) {
        // screenHandlers is filtered by the same interface as activityHandlers, so one object type
        // serves both lists. An object placed in only one of them hears only that list's events.
        screenHandlers.filterIsInstance<ActivityLifecycleHandler>().forEach { it.onMainScreen(activity) }
    }

    override fun trackChatScreen(activity: MainActivity) {
        screenHandlers.filterIsInstance<ActivityLifecycleHandler>().forEach { it.onChatScreen(activity) }
    }
}
