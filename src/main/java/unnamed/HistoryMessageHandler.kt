/*
 * Reacts to a socket message carrying a first message id. A parsable id marks a next page as
 * available and flags a reload when it is newer than the stored last id. If the history repository
 * accepts the id, it also loads the next page and sends a follow-up message.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

class HistoryMessageHandler(
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val messageTransmitter: MessageTransmitter,
) : SocketMessageHandler {
    override fun handleMessage(message: SocketMessage) {
        // Null and non-numeric text both give null, which ends pagination.
        val firstMessageId = message.c()?.toLongOrNull()
        if (firstMessageId != null) {
            paginationRepository.setHasNextPage(true)
            if (historyRepository.getState().lastMessageId() < firstMessageId) {
                historyRepository.setNeedsReload(true)
            }
            if (historyRepository.applyFirstMessageId(firstMessageId)) {
                paginationRepository.loadNextPage()
                val errorMessage = SocketMessage.g()
                (messageTransmitter as DefaultMessageTransmitter).sendMessage(errorMessage)
            }
        } else {
            paginationRepository.setHasNextPage(false)
        }
    }
}
