package unnamed

import android.webkit.MimeTypeMap
import java.util.SortedMap
import java.util.TreeMap

/**
 * Стор для хранения и обновления истории сообщений
 */
class ChatHistoryStore(
    schedulers: SchedulerProvider,
    private val storage: MessageStorage,
    private val profileRepository: ProfileRepository
) : StateStore<HistoryState>(
    schedulers,
    "History",
    HistoryState(lastReadMsgId = storage.getLastReadMsgId())
),
    ChatHistory {

    /**
     * Keys are server message ids in ascending order, so firstKey is the oldest cached message and
     * iteration yields history in chronological order.
     */
    private val messagesCache: SortedMap<Long, ChatMessage> =
        TreeMap<Long, ChatMessage> { o1, o2 -> o1.compareTo(o2) }

    /**
     * Only moves the read marker forward; a msgId at or below the current lastReadMsgId leaves
     * state and storage untouched.
     */
    override fun requestHistoryFrom(msgId: Long) {
        updateStateInRepositoryThread {
            withCondition { it.lastReadMsgId < msgId }
            withTransform {
                UnreadIndicator.refresh()
                storage.saveLastReadMsgId(msgId = msgId)
                it.copy(hasUnread = false, lastReadMsgId = msgId)
            }
        }
    }

    override fun isBeforeCache(msgId: Long): Boolean {
        val firstKey = if (messagesCache.isNotEmpty()) messagesCache.firstKey() else null
        // An empty cache counts as "before cache", so the first loaded message is always treated
        // as older than what is held.
        return firstKey == null || firstKey < msgId
    }

    override fun setHasUnread(hasUnread: Boolean) {
        updateStateInRepositoryThread {
            withCondition { it.hasUnread != hasUnread }
            withTransform {
                UnreadIndicator.refresh()
                it.copy(hasUnread = hasUnread)
            }
        }
    }

    override fun markReadById(msgId: String) {
        updateStateInRepositoryThread {
            // The storage write happens before the condition check, so the read position is
            // persisted even when the message is not in the cache.
            val (serverId, _) = MessageIdCodec.parseMessageId(msgId)
            storage.saveLastRead(serverId)
            withCondition { messagesCache[serverId] != null }
            withTransform { state ->
                val list = state.messages.map {
                    when {
                        it.msgId == serverId -> it.copy(
                            key = msgId,
                            status = MessageStatus.Read
                        ).also { dto -> messagesCache[dto.msgId] = dto }
                        // Marks every earlier unread message as read too; the cache is updated
                        // alongside state so a later addMessage rebuild keeps these statuses.
                        it.status == MessageStatus.Unread && it.msgId <= serverId ->
                            it.copy(status = MessageStatus.Read)
                                .also { dto -> messagesCache[dto.msgId] = dto }
                        else -> it
                    }
                }
                return@withTransform state.copy(messages = list)
            }
        }
    }

    /**
     * Rebuilds the whole message list from the cache. Status is recomputed for every message: ids
     * above storage's last read id are Unread, the rest Read.
     */
    override fun addMessage(message: ChatMessage) {
        updateStateInRepositoryThread {
            withTransform {
                val msgId = message.msgId
                val checkedMessage = message.MIME()
                messagesCache[msgId] = checkedMessage
                return@withTransform it.copy(
                    messages = messagesCache.map { (key, value) ->
                        value.copy(
                            status = if (key > storage.getLastReadId()) MessageStatus.Unread
                            else MessageStatus.Read
                        )

                    }
                )
            }
            // Runs after the new state is applied, so an own message moves the read marker to
            // itself and never shows as unread.
            onApplied {
                if (profileRepository.isCurrentUser(message.senderId)) {
                    requestHistoryFrom(message.msgId)
                }
            }
        }
    }

    /**
     * Для текстового сообщения со ссылкой на файл подставляет MIME-тип по расширению ссылки
     */
    private fun ChatMessage.MIME(): ChatMessage {
        val url = this.text
        return if (mimeType == "text/plain") {
            ImagePatterns.imagePattern.toRegex().find(url)?.let { m ->
                val (postfix, url) = m.destructured
                if (!url.isBlank()) {
                    val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(url)
                    val newMIME: String? = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtension)
                    if (newMIME == null || newMIME.isBlank()) this
                    else copy(mimeType = newMIME, url = url)
                } else this
            } ?: this
        } else this
    }

    override fun stateFlow(): ChatStateFlow = getStateFlow()

    /**
     * The cache is cleared only after the empty state is applied, so readers of state never see
     * messages missing from a non-empty state.
     */
    override fun clear() {
        updateStateInDispatchingThread {
            withTransform { HistoryState() }
            onApplied {
                messagesCache.clear()
            }
        }
    }

    override fun getState(): HistoryState = currentState()
}
