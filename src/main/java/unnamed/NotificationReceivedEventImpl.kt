/*
 * Records whether a received notification's default display was prevented and whether it should be
 * discarded. The no-argument preventDefault behaves as preventDefault(false). discard holds the
 * value from the latest call, while isPreventDefault stays true once it is set.
 */
package unnamed

import android.content.Context
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.debug.internal.logging.Logging

class NotificationReceivedEventImpl(
    override val context: Context,
    override val notification: Notification,
) : INotificationReceivedEvent {
    var discard: Boolean = false

    var isPreventDefault: Boolean = false

    override fun preventDefault() {
        preventDefault(false)
    }

    override fun preventDefault(discard: Boolean) {
        Logging.debug("NotificationReceivedEvent.preventDefault($discard)")
        // A second call that discards releases the waiting display with "do not show".
        if (isPreventDefault && discard) {
            notification.displayWaiter.wake(false)
        }
        isPreventDefault = true
        this.discard = discard
    }
}
