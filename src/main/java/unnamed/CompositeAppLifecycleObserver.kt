/*
 * Fans each app and activity lifecycle callback out to the injected observer lists, calling them
 * in list order. Activity callbacks go only to activityObservers. App init runs every init use
 * case before notifying the login observers. Started and resumed also check appStateObservers
 * after the activity observers.
 */
package unnamed

import android.content.Intent
import com.multiplatform.screens.MainActivity

class CompositeAppLifecycleObserver(
    val onAppInitUseCases: List<AppInitUseCase>,
    val activityObservers: List<ActivityLifecycleListener>,
    val appStateObservers: List<Any>,
    val loginStateObservers: List<LoginStateObserver>
) : ViewModelBase(), ActivityLifecycleHandler {

    override fun onAppInit() {
        // Every init use case runs before any login observer is notified, and an exception from
        // one stops the rest.
        onAppInitUseCases.forEach { it.onAppInit() }
        loginStateObservers.forEach { it.onLoginStateChanged() }
    }

    override fun onActivityCreated(activity: MainActivity) {
        activityObservers.forEach { it.onActivityCreated(activity) }
    }

    override fun onActivityStarted(activity: MainActivity) {
        activityObservers.forEach { it.onActivityStarted(activity) }
        // Any registered app state observer ends in an error here.
        val iterator = appStateObservers.iterator()
        // Activity observers have already been notified by this point, so the error comes after
        // their callbacks ran; an empty list passes through.
        if (iterator.hasNext()) {
            throw IteratorErrors.fromNext(iterator)
        }
    }

    override fun onActivityNewIntent(activity: MainActivity, intent: Intent?) {
        activityObservers.forEach { it.onActivityNewIntent(activity, intent) }
    }

    override fun onActivityResumed(activity: MainActivity) {
        activityObservers.forEach { it.onActivityResumed(activity) }
        // Any registered app state observer ends in an error here.
        val iterator = appStateObservers.iterator()
        if (iterator.hasNext()) {
            throw IteratorErrors.fromNext(iterator)
        }
    }

    override fun onActivityPaused(activity: MainActivity) {
        activityObservers.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: MainActivity) {
        activityObservers.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivityDestroyed(activity: MainActivity) {
        activityObservers.forEach { it.onActivityDestroyed(activity) }
    }
}
