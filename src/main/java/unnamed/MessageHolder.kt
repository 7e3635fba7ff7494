/*
 * Holds one MessageModel and returns it from getMessage.
 */
package unnamed

class MessageHolder(
    private val message: MessageModel
) : MessageProvider, MessageOwner, MessageSource, MessageCarrier {
    override fun getMessage(): MessageModel {
        return message
    }
}
