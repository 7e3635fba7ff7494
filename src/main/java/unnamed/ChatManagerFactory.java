/*
 * Stores twelve dependency providers and builds a new ChatManager from them on each get call. The
 * constructor only keeps the providers and resolves nothing. get asks every provider for its
 * value, in the order of the ChatManager constructor parameters, and casts each result to that
 * parameter's type. Since get builds a fresh ChatManager every time, whether dependencies are
 * shared between managers depends only on what each provider returns.
 */
package unnamed;

public final class ChatManagerFactory implements ProviderFactory {
    public final DependencyProvider messageStorageProvider;
    public final DependencyProvider agentRepositoryProvider;
    public final DependencyProvider chatConfigProvider;
    public final DependencyProvider chatSessionProvider;
    public final DependencyProvider chatNotifierProvider;
    public final DependencyProvider chatConnectionProvider;
    public final DependencyProvider chatTrackerProvider;
    public final DependencyProvider mediaLicenseControllerProvider;
    public final DependencyProvider messageStoreProvider;
    public final DependencyProvider chatSchedulerProvider;
    public final DependencyProvider chatUploaderProvider;
    public final DependencyProvider logDispatcherProvider;

    /**
     * The parameter order has to match the order in which get hands values to ChatManager. All
     * parameters share the declared type DependencyProvider, so swapping two of them still
     * compiles but wires the wrong dependency.
     */
    public ChatManagerFactory(DependencyProvider messageStorageProvider, DependencyProvider agentRepositoryProvider, DependencyProvider chatConfigProvider, DependencyProvider chatSessionProvider, DependencyProvider chatNotifierProvider, DependencyProvider chatConnectionProvider, DependencyProvider chatTrackerProvider, DependencyProvider mediaLicenseControllerProvider, DependencyProvider messageStoreProvider, DependencyProvider chatSchedulerProvider, DependencyProvider chatUploaderProvider, DependencyProvider logDispatcherProvider) {
        this.messageStorageProvider = messageStorageProvider;
        this.agentRepositoryProvider = agentRepositoryProvider;
        this.chatConfigProvider = chatConfigProvider;
        this.chatSessionProvider = chatSessionProvider;
        this.chatNotifierProvider = chatNotifierProvider;
        this.chatConnectionProvider = chatConnectionProvider;
        this.chatTrackerProvider = chatTrackerProvider;
        this.mediaLicenseControllerProvider = mediaLicenseControllerProvider;
        this.messageStoreProvider = messageStoreProvider;
        this.chatSchedulerProvider = chatSchedulerProvider;
        this.chatUploaderProvider = chatUploaderProvider;
        this.logDispatcherProvider = logDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried from left to right. A provider that returns an object of the wrong
        // type causes a ClassCastException here, when a manager is built, not when the factory is
        // constructed.
        return new ChatManager((MessageStorage) this.messageStorageProvider.get(), (AgentRepository) this.agentRepositoryProvider.get(), (ChatConfig) this.chatConfigProvider.get(), (ChatSession) this.chatSessionProvider.get(), (ChatNotifier) this.chatNotifierProvider.get(), (ChatConnection) this.chatConnectionProvider.get(), (ChatTracker) this.chatTrackerProvider.get(), (MediaLicenseController) this.mediaLicenseControllerProvider.get(), (MessageStore) this.messageStoreProvider.get(), (ChatScheduler) this.chatSchedulerProvider.get(), (ChatUploader) this.chatUploaderProvider.get(), (LogDispatcher) this.logDispatcherProvider.get());
    }
}
