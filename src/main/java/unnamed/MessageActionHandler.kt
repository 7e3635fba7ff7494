package unnamed

/**
 * Notifies a [MessageListener] that an action occurred on a message.
 *
 * @param message the message provided to the listener
 * @param action the message action provided to the listener
 */
class MessageActionHandler(
    private val message: Message2,
    private val action: MessageAction?
) : (MessageListener) -> Unit {
    /**
     * Throws ClassCastException when the listener is not an InAppMessageManager.
     */
    override fun invoke(listener: MessageListener) {
        (listener as InAppMessageManager).onMessageActionOccurredOnMessage(message, action)
    }
}
