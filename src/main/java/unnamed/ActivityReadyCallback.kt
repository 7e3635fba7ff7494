/*
 * Runs a runnable once an activity becomes available: on the first callback it unregisters itself,
 * then runs at once if the activity is fully ready, otherwise hands off to decorViewReady.
 */
package unnamed

import android.app.Activity
import com.onesignal.common.AndroidUtils

class ActivityReadyCallback(
    private val self: ApplicationService,
    private val runnable: Runnable,
    private val owner: ApplicationService
) : ActivityLifecycleHandlerBase() {

    override fun onActivityAvailable(currentActivity: Activity) {
        // Removing the handler first makes it one-shot.
        self.removeActivityLifecycleHandler(this)
        if (AndroidUtils.isActivityFullyReady(currentActivity)) {
            runnable.run()
        } else {
            owner.decorViewReady(currentActivity, runnable)
        }
    }
}
