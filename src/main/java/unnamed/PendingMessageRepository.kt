/*
 * Keeps at most one pending ClientMessage in a state store and mirrors it to storage as JSON. The
 * state is read from storage once, at construction. Each change runs through
 * updateStateInRepositoryThread, where a transform builds the new state and an onApplied block
 * writes the matching text to storage.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage

class PendingMessageRepository(
    schedulers: SchedulerProvider,
    private val storage: MessageStorage,
    private val moshi: JsonMapper
) : StateStore<PendingState>(schedulers, "Pending", mountState(storage.load(), moshi)), MessageStore {

    private companion object {
        private fun mountState(raw: String?, moshi: JsonMapper): PendingState {
            // Null, empty or whitespace-only stored text yields a state with no message.
            val value = raw.takeUnless { it.isNullOrBlank() }
            val message = value?.let { moshi.adapter(ClientMessage::class.java).fromJson(value) }
            return PendingState(message)
        }
    }

    override val stateFlow: StateLiveData<PendingState> get() = state

    override fun saveMessage(clientMessage: ClientMessage) {
        updateStateInRepositoryThread {
            transform {
                copy(message = clientMessage)
            }
            onApplied {
                storage.save(moshi.adapter(ClientMessage::class.java).toJson(clientMessage))
            }
        }
    }

    override fun reset() {
        updateStateInRepositoryThread {
            transform {
                copy(message = null)
            }
            onApplied {
                // An empty string is written so that mountState reads it back as no message on the
                // next load.
                storage.save("")
            }
        }
    }

    override fun clear() {
        updateStateInRepositoryThread {
            // Unlike reset, clear carries a condition that a message is present, and it builds a
            // fresh PendingState instead of copying the current one.
            condition { message != null }
            transform {
                PendingState()
            }
            onApplied {
                storage.save("")
            }
        }
    }
}
