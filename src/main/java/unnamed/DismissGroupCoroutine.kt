/*
 * When invoked, asks the owner's notification data controller to mark the given group as
 * dismissed.
 */
package unnamed

class DismissGroupCoroutine(
    private val owner: NotificationGroupManager,
    private val group: String
) {
    suspend fun invoke() {
        (owner._notificationDataController as NotificationDataControllerImpl).markAsDismissedForGroup(group)
    }
}
