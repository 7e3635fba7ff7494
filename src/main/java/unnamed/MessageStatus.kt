package unnamed

/** Whether a chat message was read. */
enum class MessageStatus { Read, Unread }
