/*
 * Starts the notification permission prompt through the owner's controller and returns the
 * prompt's result.
 */
package unnamed

class NotificationPromptCoroutine(
    private val owner: NotificationPermissionOwner,
    private val fallbackToSettings: Boolean
) {

    suspend fun run(): Any? {
        val controller: PermissionPromptController = owner._notificationPermissionController
        // The cast throws `ClassCastException` if the controller is any other implementation.
        return (controller as PermissionPromptControllerImpl).prompt(fallbackToSettings)
    }
}
