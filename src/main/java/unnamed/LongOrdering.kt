/*
 * Message store that keeps messages in a TreeMap keyed by the key parsed from each message, so the
 * state lists them in ascending key order. A message whose key already exists replaces the older
 * one.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import java.util.SortedMap
import java.util.TreeMap

class LongOrdering(schedulers: SchedulerProvider2) :
	StateStore<MessagesState>(schedulers, "Unsupported", MessagesState()), MessagesRepository {

	private val messagesCache: SortedMap<Long, SocketMessage> =
		TreeMap<Long, SocketMessage>(Comparator { o1, o2 -> o1.compareTo(o2) })

	override fun observeState(): StateLiveData {
		return getStateFlow()
	}

	override fun addMessage(message: SocketMessage) {
		updateStateInRepositoryThread {
			withTransform { messageListState ->
				messagesCache[MessageKeyParser.parse(message.e()).key] = message
				messageListState.withMessages(messagesCache.entries.map { it.value })
			}
		}
	}
}
