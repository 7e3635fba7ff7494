/*
 * Forwards the one INotificationReceivedEvent stored at construction to each
 * NotificationReceivedListener it is invoked with, so every listener it is applied to receives the
 * same event instance.
 */
package unnamed

import com.onesignal.notifications.INotificationReceivedEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1

class NotificationReceivedDispatcher(
    private val notificationReceivedEvent: INotificationReceivedEvent
) : Function1<NotificationReceivedListener, Unit> {
    override fun invoke(notificationReceivedListener: NotificationReceivedListener) {
        notificationReceivedListener.onNotificationReceived(notificationReceivedEvent)
    }
}
