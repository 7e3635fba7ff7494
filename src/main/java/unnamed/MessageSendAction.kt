/*
 * Callable that sends its message as a SendMessageRequest through the sender.
 */
package unnamed

class MessageSendAction(private val message: Message2): (MessageSender) -> Unit {
	override fun invoke(sender: MessageSender) {
		sender.send(SendMessageRequest(message))
	}
}
