package unnamed

import java.util.Collections

/**
 * Represents messages history.
 *
 * @property messages List of messages.
 * @property hasUnread Whether unread messages remain.
 * @property lastReadMsgId Id of the last read message.
 */
data class HistoryState(
    val messages: List<HistoryMessage> = Collections.emptyList(),
    val hasUnread: Boolean = false,
    val lastReadMsgId: Long = 0L,
) {

    companion object {
    }

    override fun toString(): String = buildString {
        append("HistoryState")
        append("{messages=")
        // Prints a single message in full. For longer lists it prints only the first and last,
        // e.g. "a"..."z" for 26 messages.
        append(if (messages.isEmpty()) "\"empty\"" else {
                if (messages.size == 1) messages[0].toString()
                else "\"${ListOps.firstItem(messages)}\"...\"${ListOps.lastItem(messages)}\""
            } )
        append(", unread=")
        append(hasUnread)
        append(", read=")
        append(lastReadMsgId)
        append('}')
    }

}
