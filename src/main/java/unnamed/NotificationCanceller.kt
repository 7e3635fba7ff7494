/*
 * Cancels one Android notification for each cursor row, using the android_notification_id column
 * as the id.
 */
package unnamed

import android.app.NotificationManager

class NotificationCanceller(private val notificationManager: NotificationManager) : Function1<QueryCursor, Unit> {
    override fun invoke(cursor: QueryCursor) {
        // If moveToFirst returns false, nothing is cancelled.
        if (cursor.moveToFirst()) {
            do {
                val notificationId = cursor.getInt("android_notification_id")
                notificationManager.cancel(notificationId)
            } while (cursor.moveToNext())
        }
    }
}
