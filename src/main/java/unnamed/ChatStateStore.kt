/*
 * Keeps a chat state whose initial flags are derived from the stored hide-until time. Dismiss and
 * clear update it on the repository thread, while visibility changes go through the dispatching
 * thread. Reads come from the current snapshot or the state stream.
 */
package unnamed

class ChatStateStore constructor(
    private val storage: MessageStorage,
    schedulers: SchedulerProvider2
) : StateStore<ChatState>(
    schedulers = schedulers,
    name = "ChatState",
    state = ChatState(
        isLoading = ChangedBits.toFlag(storage.hideUntil()),
        atLeastOneVisibleAfterLastDismiss = ChangedBits.toFlag(storage.hideUntil())
    )
), VisibilityController {

    override fun dismiss() {
        // Dismiss sets isLoading to true. Only after that change is applied does it persist a
        // hide-until time one hour ahead (3,600,000 ms after now).
        updateStateInRepositoryThread {
            withTransform { state ->
                state.copy(
                    isLoading = true
                )
            }
            onApplied {
                storage.setHideUntil(System.currentTimeMillis() + 3600_000)
            }
        }
    }

    /**
     * Clear resets the in-memory state to a default ChatState and leaves the stored hide-until
     * time as it is.
     */
    override fun clear() {
        updateStateInRepositoryThread {
            withTransform {
                ChatState()
            }
        }
    }

    /**
     * Only the isVisible flag changes here; every other field is copied from the current state.
     */
    override fun setVisible(isVisible: Boolean) {
        updateStateInDispatchingThread {
            withTransform { state ->
                state.copy(
                    isVisible = isVisible
                )
            }
        }
    }

    override fun observeState(): StateStream = stateStream()

    override fun getState(): ChatState = currentState()
}
