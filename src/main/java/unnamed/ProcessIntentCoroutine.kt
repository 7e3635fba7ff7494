package unnamed

import android.app.Activity

/**
 * Passes this activity's intent to the located intent processor, then finishes the activity.
 */
suspend fun Activity.processIntentFromContext() {
    val locator = ServiceLocator.instance()
    val holder = locator.getService(IntentProcessorHolder::class.java)
    (holder as IntentProcessor).processFromContext(this, intent)
    finish()
}
