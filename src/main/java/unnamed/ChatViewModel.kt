/*
 * Holds the chat screen's observable state: a MediatorLiveData of ChatState takes in the emissions
 * of the profile, pending, contact form, history, agent, send, log, upload, unsupported and rating
 * repositories. Further LiveData for items, typing text, agents, access, send and attach
 * availability, licence and the empty-chat flag are mapped from that state or from the
 * repositories. User actions arrive through applyChatState, sendSocketMessage and
 * onChatVisibilityChanged. These write to the repositories, the socket transmitter and a
 * main-thread Handler. The companion turns groups of chat entries into positioned ChatItem rows
 * and keeps TreeMap keys unique. Properties initialize in declaration order, so every LiveData
 * must be declared before a mediator adds it as a source.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import java.util.Collections
import java.util.TreeMap

/**
 * typingRepository, logsRepository and unsupportedRepository are not kept as properties; they are
 * only read while the LiveData fields below are built.
 */
class ChatViewModel(
    val agentRepository: AgentRepository,
    val profileRepository: ProfileRepository2,
    val connectionStateRepository: ConnectionStateRepository,
    val chatStateRepository: VisibilityController,
    val historyRepository: HistoryRepository,
    val paginationRepository: PagedView,
    val sendMessageRepository: ChatConnection,
    typingRepository: AgentInsightStore,
    val messageTransmitter: MarkerInterface,
    logsRepository: LogDispatcher,
    val uploadRepository: MediaLicenseController,
    val storage: MessageStorage,
    val sdkContext: SdkContext,
    val pendingRepository: MessageStore,
    val contactFormRepository: ContactFormRepository,
    unsupportedRepository: UnsupportedRepository,
    val ratingRepository: RateController
) : ViewModel() {

    /**
     * Handler bound to the main looper, so delayed work posted here runs on the UI thread, where
     * LiveData.setValue must be called.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val mainRunnable = ChatRunnable(this, 0)
    /**
     * Posted with a 2000 ms delay by applyChatState when the chat turns inactive, and removed
     * again when it turns active.
     */
    val delayedHideRunnable = ChatRunnable(this, 1)

    val messagesState = MediatorLiveData<ChatState>().apply {
        // Starts with an empty string, both flags false, default sub-states and an empty list, so
        // value is non-null before any source emits and copy() in applyChatState has something to
        // copy.
        value = ChatState(
            "",
            false,
            false,
            HistoryState(),
            SendMessageState(),
            Collections.emptyList(),
            UploadState(),
            PendingState(),
            ContactFormState(),
            UnsupportedState(),
            RatingState()
        )
        // A MediatorLiveData observes its sources only while it has active observers itself, so
        // these observers run only while messagesState or a value mapped from it is observed;
        // adding one source twice with different observers would throw IllegalArgumentException.
        addSource(profileRepository.observableState, SourceObserver(this, 11))
        addSource(pendingRepository.observableState, ChatSourceObserver(this, this@ChatViewModel, 0))
        addSource(contactFormRepository.observableState, ChatSourceObserver(this, this@ChatViewModel, 1))
        addSource(historyRepository.observableState, ChatSourceObserver(this, this@ChatViewModel, 2))
        addSource(agentRepository.observableState, ChatSourceObserver(this@ChatViewModel, this))
        addSource(sendMessageRepository.observableState, ChatSourceObserver(this, this@ChatViewModel, 4))
        addSource(logsRepository.logs, ChatSourceObserver(this, this@ChatViewModel, 5))
        addSource(uploadRepository.observableState, SourceObserver(this, 13))
        addSource(unsupportedRepository.observableState, SourceObserver(this, 12))
        addSource(ratingRepository.observableState, SourceObserver(this, 14))
    }

    /**
     * Recomputed through ChatStateMapper on each messagesState change, but only while
     * messageItemsState is observed; Transformations.map leaves its value null until then.
     */
    val messageItemsState = Transformations.map(messagesState, ChatStateMapper(this, 0))

    val messageItemsBuilder = MessageItemsBuilder()

    val typingTextState = Transformations.map(typingRepository.observableState, ChatStateMapper(this, 1))

    /**
     * Starts as "" rather than null, so the first value canSendState's observer gets from this
     * source is an empty string.
     */
    val typingSource = MutableLiveData<String>().apply {
        value = ""
    }

    val attachedFileSource = MutableLiveData<Any?>()

    /**
     * sendSocketMessage reads this value directly; a mapped LiveData only gets a value while
     * observed, so an unobserved agentsState counts there as having no agents.
     */
    val agentsState = Transformations.map(agentRepository.observableState, StateMapper(21))

    val chatAccessState = Transformations.map(chatStateRepository.observableState, StateMapper(22))

    /**
     * The mediator starts at four false flags and reacts to typed text, connection state, chat
     * state and the attached file; only the mapped result is stored, so the mediator is active
     * only while canSendState is observed.
     */
    val canSendState = MediatorLiveData<SendEnabled>()
        .apply {
            value = SendEnabled(false, false, false, false)
            addSource(typingSource, SourceObserver(this, 15))
            addSource(connectionStateRepository.state, SourceObserver(this, 16))
            addSource(messagesState, SourceObserver(this, 17))
            addSource(attachedFileSource, SourceObserver(this, 7))
        }
        .let { Transformations.map(it, StateMapper(17)) }

    val licenseState = Transformations.map(uploadRepository.hasLicense, StateMapper(18))

    val attachmentSource = MutableLiveData<Any?>()

    val noMessagesState = Transformations.map(messagesState, StateMapper(19))

    /**
     * Built like canSendState, from the attachment, connection state and chat state, starting at
     * four false flags.
     */
    val canAttachState = MediatorLiveData<CanAttach>()
        .apply {
            value = CanAttach(false, false, false, false)
            addSource(attachmentSource, SourceObserver(this, 8))
            addSource(connectionStateRepository.state, SourceObserver(this, 9))
            addSource(messagesState, SourceObserver(this, 10))
        }
        .let { Transformations.map(it, StateMapper(20)) }

    /**
     * An inactive state only schedules delayedHideRunnable 2000 ms later; an active state within
     * that window removes it before it runs and sets isActive on the current value, leaving the
     * other fields as they were. Must run on the main thread, since it assigns
     * messagesState.value.
     */
    fun applyChatState(v: ChatState) {
        if (!v.isActive) {
            mainHandler.postDelayed(delayedHideRunnable, 2000L)
        } else {
            mainHandler.removeCallbacks(delayedHideRunnable)
            messagesState.value = messagesState.value?.copy(isActive = true)
        }
    }

    /**
     * Returns at once when StringBlankCheck.E is true for message.c(); otherwise the current
     * ChatState and agentsState decide between queueing and sending.
     */
    fun sendSocketMessage(message: ClientMessage) {
        if (StringBlankCheck.E(message.c())) return

        val state = messagesState.value
        val historyItemsMap = if (state != null) state.history else null
        val value = historyItemsMap?.messages

        // Without a session, agents or history the message is kept as pending
        if (!storage.hasSession()
            && (agentsState.value as Collection<*>?).isNullOrEmpty()
            && value.isNullOrEmpty()
        ) {
            // Example: no session, agentsState null or an empty list and no history messages gives
            // pending; a stored session, one agent or one history message is enough to send right
            // away.
            pendingRepository.add(message)
        } else {
            // Both the send repository and the socket transmitter receive the message; the cast
            // throws ClassCastException for any other MarkerInterface implementation.
            sendMessageRepository.sendMessage(message)
            (messageTransmitter as DefaultMessageTransmitter).send(SocketMessage.h.e(message))
        }
    }

    /**
     * Passes the flag to chatStateRepository; on becoming visible it acknowledges the newest
     * history message when it came from someone other than this profile and is not yet marked
     * read.
     */
    fun onChatVisibilityChanged(z: Boolean) {
        chatStateRepository.setVisible(z)

        if (z) {
            val state = historyRepository.state
            val message = state.messages.lastOrNull()

            if (message != null
                && message.senderId() != profileRepository.id
                && message.msgId() != state.lastReadMsgId
            ) {
                (messageTransmitter as DefaultMessageTransmitter).send(SocketMessage.h.a(message.externalId()))
                // Recording msgId as last read makes a second visible call with the same newest
                // message send nothing. Example: last message from A, profile id B, lastReadMsgId
                // different gives one socket message, after which lastReadMsgId equals msgId.
                historyRepository.setLastReadMsgId(message.msgId())
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildItemsList(s: String, list: ArrayList<ChatEntry>, list1: ArrayList<ChatItem>) {
            val size: Int = list.size
            var i: Int = 0
            if (size == 1) {
                list1.add(createMessageItem(s, list[0]))
            } else {
                for (next: Any in list) {
                    val i1: Int = i + 1
                    var fg: ChatEntry = next as ChatEntry
                    // Position of the entry inside its group of consecutive messages
                    val s1: BetFilterUtils
                    if (i == 0) {
                        s1 = FirstPosition
                    } else if (i == list.size - 1) {
                        s1 = LastPosition
                    } else {
                        s1 = MiddlePosition
                    }
                    // Each entry type is rebuilt with its position; AgentMessageEntry keeps its
                    // isLastMessage flag, LoadingEntry and ErrorEntry pass through unchanged, and
                    // any other ChatEntry type throws UnexpectedOrdinalException.
                    if (fg is AgentMessageEntry) {
                        val p: AgentMessageEntry = fg as AgentMessageEntry
                        val a1: ServerMessage = p.message
                        fg = AgentMessageEntry(a1, s1, p.isLastMessage)
                    } else if (fg is OtherMessageEntry) {
                        val a1: ServerMessage = (fg as OtherMessageEntry).message
                        fg = OtherMessageEntry(a1, s1)
                    } else if (fg is ClientMessageEntry) {
                        val a1: ClientMessage = (fg as ClientMessageEntry).message
                        fg = ClientMessageEntry(a1, s1)
                    } else if (fg is FileEntry) {
                        val a1: FileUploadState = (fg as FileEntry).state
                        fg = FileEntry(a1, s1)
                    } else if (fg !is LoadingEntry && fg !is ErrorEntry) {
                        throw UnexpectedOrdinalException(0)
                    }
                    list1.add(createMessageItem(s, fg))
                    i = i1
                }
            }
            list.clear()
        }

        /**
         * The first branch takes a non-blank senderId for which kotlin.text.b.h is non-null and
         * which differs from s; a FileEntry that misses it is keyed on its state.type, and every
         * other entry takes the last branch. A null s simply never equals the sender.
         */
        @JvmStatic
        fun createMessageItem(s: String?, fg: ChatEntry): ChatItem {
            val h: ChatItem
            if (!StringBlankCheck.E(fg.senderId())
                && kotlin.text.b.h(fg.senderId()) != null
                && fg.senderId() != s
            ) {
                // Codes here: photo 9, a document failing the AppUtils url check 8, and anything
                // else, including a null type or a document passing the check, ChatItem(fg, 0).
                val s1: String? = resolveFileType(fg.mediaType())
                if (s1 != "document") {
                    h = if (s1 == "photo") {
                        ChatItem(9, fg as Any, false)
                    } else {
                        ChatItem(fg as Any, 0)
                    }
                } else if (AppUtils.isFensanixHttpsUrl(fg.url())) {
                    h = ChatItem(fg as Any, 0)
                } else {
                    h = ChatItem(8, fg as Any, false)
                }
            } else if (fg is FileEntry) {
                val kk: FileEntry = fg as FileEntry
                // Photo files get code 10, every other file type 11.
                if (kk.state.type == "photo") {
                    h = ChatItem(10, kk as Any, false)
                } else {
                    h = ChatItem(11, kk as Any, false)
                }
            } else {
                // Same choice as the first branch, with codes 7 and 6 and ChatItem(fg, 3) for the
                // rest.
                val s1: String? = resolveFileType(fg.mediaType())
                if (s1 != "document") {
                    h = if (s1 == "photo") {
                        ChatItem(7, fg as Any, false)
                    } else {
                        ChatItem(fg as Any, 3)
                    }
                } else if (AppUtils.isFensanixHttpsUrl(fg.url())) {
                    h = ChatItem(fg as Any, 3)
                } else {
                    h = ChatItem(6, fg as Any, false)
                }
            }
            return h
        }

        /**
         * Stores [lg] under the first key starting at [key1] that is not yet taken.
         */
        @JvmStatic
        fun putUniqueKey(treeMap: TreeMap<Long, MessageValue>, key1: Long, lg: MessageValue) {
            // Probes upward one key at a time and never overwrites: with 100 and 101 taken and
            // key1 = 100, lg lands at 102. Each taken key costs one lookup; if Long.MAX_VALUE is
            // taken the next probe wraps to Long.MIN_VALUE.
            var key: Long = key1
            var unique = true

            // unique stays true while the search goes on and turns false once a free key has been
            // written.
            while (unique) {
                if (treeMap[key] == null) {
                    unique = false
                    treeMap[key] = lg
                } else {
                    key += 1L
                }
            }
        }
    }
}
