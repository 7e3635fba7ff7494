/*
 * Tells the lifecycle service that a notification will show in the foreground, then reads the
 * event's flags to set the shared wantsToDisplay result.
 */
package unnamed

import kotlin.jvm.internal.Ref

class NotificationDisplayCoroutine(
    private val owner: NotificationProcessor,
    private val notificationWillDisplayEvent: NotificationWillDisplayEvent,
    private val wantsToDisplay: Ref.BooleanRef,
    private val notification: Notification,
) {
    suspend fun display() {
        val lifecycleService = owner._lifecycleService
        val event = notificationWillDisplayEvent
        (lifecycleService as NotificationLifecycleService).externalNotificationWillShowInForeground(event)

        // Discard takes precedence over prevent-default: the result is cleared and nothing waits.
        if (notificationWillDisplayEvent.discard) {
            wantsToDisplay.element = false
        } else if (notificationWillDisplayEvent.isPreventDefault()) {
            val ref = wantsToDisplay
            // Cleared before suspending, so it stays false until the display waiter wakes and its
            // Boolean gives the final value.
            ref.element = false
            val displayWaiter = notification.displayWaiter
            ref.element = displayWaiter.waitForWake() as Boolean
        }
    }
}
