/*
 * Hands the activity and data to the scope's onNotificationOpened; the scope must be a
 * NotificationOpener.
 */
package unnamed

import android.app.Activity

public class NotificationOpenedCoroutine(private val activity: Activity, private val data: InfluenceIdSet) {
    public suspend operator fun invoke(robotScope: NotificationScope) {
        (robotScope as NotificationOpener).onNotificationOpened(activity, data)
    }
}
