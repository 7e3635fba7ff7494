package unnamed

/** An error that the chat server sent for a message, with its payload as given. */
data class MessageError(val payload: String)
