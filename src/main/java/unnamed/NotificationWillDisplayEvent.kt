/*
 * Lets a handler stop a notification's default display and optionally discard it, recording both
 * choices in mutable flags.
 */
package unnamed

class NotificationWillDisplayEvent(override val notification: Notification) : PreventableEvent {
    var isPreventDefault = false
    var discard = false

    override fun preventDefault() = preventDefault(false)

    override fun preventDefault(discard: Boolean) {
        Logger.debug("NotificationWillDisplayEvent.preventDefault($discard)")

        // Only a repeat call that asks for discard wakes the display waiter with false. A first
        // call just records the flags.
        if (isPreventDefault && discard)
            notification.displayWaiter.wake(false)

        isPreventDefault = true
        this.discard = discard
    }
}
