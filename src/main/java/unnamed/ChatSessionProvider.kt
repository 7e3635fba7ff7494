/*
 * Builds either a ChatSession or a SocketSession on demand, choosing by the index fixed at
 * construction. The two constructors fill the same nine provider fields but with different roles.
 * In get, each provider's result is cast to the type its slot needs for the chosen product. For
 * ChatSession, a MessageStorage from extraProvider is attached after construction.
 */
package unnamed

import com.fensanix.sdk.socket.JivoWebSocketService

class ChatSessionProvider : DependencyFactory<Any> {
    /**
     * Index 0 through 9 makes get build a ChatSession; any other value makes it build a
     * SocketSession.
     */
    val index: Int
    /**
     * Each field's role depends on the product. For example, this provider must yield a
     * VisibilityController for ChatSession but a ConfigStore for SocketSession.
     */
    val chatStateRepositoryProvider: DependencyProvider<*>
    val profileRepositoryProvider: DependencyProvider<*>
    val historyRepositoryProvider: DependencyProvider<*>
    val paginationRepositoryProvider: DependencyProvider<*>
    val typingRepositoryProvider: DependencyProvider<*>
    val messageTransmitterProvider: DependencyProvider<*>
    /**
     * Held as DependencyFactory so it can store either a SwitchingProvider (first constructor) or
     * a StorageTransmitterProvider (second); get casts it back to match the branch.
     */
    val handlerProvider: DependencyFactory<*>
    val agentRepositoryProvider: DependencyProvider<*>
    val extraProvider: DependencyProvider<*>

    /**
     * The caller chooses the index. handlerProvider is typed SwitchingProvider because the
     * ChatSession branch of get casts it to that type.
     */
    constructor(
        chatStateRepositoryProvider: DependencyProvider<*>,
        profileRepositoryProvider: DependencyProvider<*>,
        historyRepositoryProvider: DependencyProvider<*>,
        paginationRepositoryProvider: DependencyProvider<*>,
        typingRepositoryProvider: DependencyProvider<*>,
        messageTransmitterProvider: DependencyProvider<*>,
        handlerProvider: SwitchingProvider,
        agentRepositoryProvider: DependencyProvider<*>,
        extraProvider: DependencyProvider<*>,
        index: Int,
    ) {
        this.index = index
        this.chatStateRepositoryProvider = chatStateRepositoryProvider
        this.profileRepositoryProvider = profileRepositoryProvider
        this.historyRepositoryProvider = historyRepositoryProvider
        this.paginationRepositoryProvider = paginationRepositoryProvider
        this.typingRepositoryProvider = typingRepositoryProvider
        this.messageTransmitterProvider = messageTransmitterProvider
        this.handlerProvider = handlerProvider
        this.agentRepositoryProvider = agentRepositoryProvider
        this.extraProvider = extraProvider
    }

    // Builds the socket session (index 10).
    constructor(
        chatStateRepositoryProvider: DependencyProvider<*>,
        profileRepositoryProvider: DependencyProvider<*>,
        historyRepositoryProvider: DependencyProvider<*>,
        paginationRepositoryProvider: DependencyProvider<*>,
        typingRepositoryProvider: DependencyProvider<*>,
        messageTransmitterProvider: DependencyProvider<*>,
        agentRepositoryProvider: PushRegistrarProvider,
        extraProvider: ApiClientProvider,
        handlerProvider: StorageTransmitterProvider,
    ) {
        // Index 10 is outside 0 to 9, so get takes the SocketSession branch. The last three
        // parameters come in a different order than in the first constructor, so each argument
        // lands in the named field, not by position.
        index = 10
        this.chatStateRepositoryProvider = chatStateRepositoryProvider
        this.profileRepositoryProvider = profileRepositoryProvider
        this.historyRepositoryProvider = historyRepositoryProvider
        this.paginationRepositoryProvider = paginationRepositoryProvider
        this.typingRepositoryProvider = typingRepositoryProvider
        this.messageTransmitterProvider = messageTransmitterProvider
        this.agentRepositoryProvider = agentRepositoryProvider
        this.extraProvider = extraProvider
        this.handlerProvider = handlerProvider
    }

    /**
     * Calls get on every provider used by the branch each time and casts the result. A provider
     * yielding any other type throws ClassCastException here.
     */
    override fun get(): Any =
        when (index) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 ->
                ChatSession(
                    chatStateRepositoryProvider.get() as VisibilityController,
                    profileRepositoryProvider.get() as ProfileRepository2,
                    historyRepositoryProvider.get() as HistoryRepository,
                    paginationRepositoryProvider.get() as PagedView,
                    typingRepositoryProvider.get() as AgentInsightStore,
                    messageTransmitterProvider.get() as MarkerInterface,
                    (handlerProvider as SwitchingProvider)
                        .get() as PushMessageDispatcher,
                    agentRepositoryProvider.get() as AgentRepository,
                ).apply { messageStorage = extraProvider.get() as MessageStorage }

            else ->
                SocketSession(
                    chatStateRepositoryProvider.get() as ConfigStore,
                    profileRepositoryProvider.get() as JivoWebSocketService,
                    historyRepositoryProvider.get() as ContextHolder,
                    paginationRepositoryProvider.get() as ConnectionStateRepository,
                    typingRepositoryProvider.get() as AgentRepository,
                    messageTransmitterProvider.get() as SocketSource,
                    (agentRepositoryProvider as PushRegistrarProvider).get() as PushRegistrar2,
                    (extraProvider as ApiClientProvider).get() as ApiClient,
                    (handlerProvider as StorageTransmitterProvider).get() as StorageTransmitter,
                )
        }
}
