package unnamed

/**
 * Marks notifications from the cursor as dismissed until there is room for
 * [notificationsToMakeRoomFor] more notifications under the limit.
 */
internal class TrimNotificationsLambda(
    maxNumberOfNotifications: Int,
    private val notificationsToMakeRoomFor: Int,
    private val manager: NotificationRepository,
) : (Cursor2) -> Unit {

    private val maxNumberOfNotificationsInt = maxNumberOfNotifications

    override fun invoke(it: Cursor2) {
        // Determine how many notifications to throw away
        val cursor: AndroidCursor = it as AndroidCursor
        // For example, 52 rows, a limit of 49 and room for 1 give 52 - 49 + 1 = 4 rows to dismiss.
        var numberToRemove =
            cursor.count - maxNumberOfNotificationsInt + notificationsToMakeRoomFor
        if (numberToRemove < 1) {
            // Nothing to remove
            return
        }

        // Starts from the cursor's current position and stops early if rows run out first.
        while (cursor.moveToNext()) {
            val androidId: Int = cursor.getInt("android_notification_id")

            manager.internalMarkAsDismissed(androidId)

            // Decrementing before the check stops after exactly numberToRemove rows.
            if (--numberToRemove <= 0) {
                break
            }
        }
    }
}
