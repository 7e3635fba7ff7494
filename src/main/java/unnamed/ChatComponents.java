/*
 * Builds the chat data layer's object graph in one constructor pass and exposes most of what it
 * builds as public final fields. Providers read from dataLayerComponents feed small factories, and
 * a trailing integer tells apart instances of the same factory class. Twenty-two of these
 * factories are registered under content-type strings and wrapped in an ImmutableMapProvider,
 * which the content parser provider consumes. Authentication providers then feed a shared sync
 * operation factory and seven request handler factories. Those handlers are keyed by request class
 * and passed to the handler dispatcher provider. Order matters, because later steps read fields
 * assigned earlier in the constructor.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ChatComponents {
    /**
     * Kept after construction; the constructor takes nearly all of its shared providers from this
     * object's fields and reads several fields more than once.
     */
    public final LogTag dataLayerComponents;
    public final ContentFieldFactory baseFactory;
    /**
     * Wraps a MeIdFactory built from twelve data-layer providers, together with the operation
     * lifecycle manager and the operation factory; registered under atom/me.id.
     */
    public final CompositeFactory meIdFactory;
    public final ContentFieldFactory meUrlPathFactory;
    public final ContentFieldFactory statusMeUrlPathFactory;
    public final TripleFactory meHistoryFactory;
    public final ContentFieldFactory userFactory;
    public final ContentFieldFactory userNameFactory;
    public final ContentFieldFactory userTitleFactory;
    public final ContentFieldFactory userPhotoFactory;
    public final ContentFieldFactory userTypingFactory;
    public final PairFactory messageIdFactory;
    public final ContentFieldFactory messageAckFactory;
    /**
     * The ten ContentTypeFactory fields from here through zipFactory are each built from the same
     * nine data-layer inputs and differ only in their trailing integer. Each is registered under
     * its own MIME-style key in contentFactories.
     */
    public final ContentTypeFactory textPlainFactory;
    public final ContentTypeFactory imageFactory;
    public final ContentTypeFactory jpegFactory;
    public final ContentTypeFactory pngFactory;
    public final ContentTypeFactory gifFactory;
    public final ContentTypeFactory videoFactory;
    public final ContentTypeFactory mp4Factory;
    public final ContentTypeFactory mpegAudioFactory;
    public final ContentTypeFactory applicationFactory;
    public final ContentTypeFactory zipFactory;
    public final ContentFieldFactory chatRateFactory;
    /**
     * Insertion-ordered table from content-type key to factory. Each get() call resolves every
     * factory into a new unmodifiable map, so the order of the puts below is the order consumers
     * see.
     */
    public final ImmutableMapProvider contentFactories;
    /**
     * Built from the snapshot store factory, the content factory table, a snapshot provider, auth
     * config and a session provider. Like every ValueProvider field here, it is wrapped with
     * CachedProvider.of.
     */
    public final ValueProvider contentParserProvider;
    /**
     * Both auth providers come from the same AuthComponents and are told apart only by the integer
     * passed with it: 1 here and 0 for authSessionProvider.
     */
    public final ValueProvider authServiceProvider;
    public final ValueProvider authSessionProvider;
    /**
     * Shared by syncHandlerFactory, reconnectHandlerFactory and eventHandlerFactory, so all three
     * receive this same instance.
     */
    public final SyncOperationFactory syncOperationFactory;
    public final SyncHandlerFactory syncHandlerFactory;
    public final ChatHandlerFactory reconnectHandlerFactory;
    /**
     * Passed to listHandlerFactory, backOffHandlerFactory and eventHandlerFactory.
     */
    public final ValueProvider sharedStateProvider;
    public final PairFactory dispatcherMonitorFactory;
    public final ContentTypeFactory listHandlerFactory;
    public final CompositeFactory listUpdateHandlerFactory;
    public final RepositoryFactory backOffHandlerFactory;
    public final TripleFactory diffHandlerFactory;
    public final CompositeFactory eventHandlerFactory;
    /**
     * Built last, from httpComponents and the map from request class to handler factory.
     */
    public final ValueProvider handlerDispatcherProvider;

    /**
     * authComponents is used only for the two auth providers, httpComponents only for the handler
     * dispatcher, and snapshotStoreFactory only for the content parser and its two snapshot
     * providers. Apart from SharedStateFactory.INSTANCE, every other provider comes from
     * dataLayerComponents.
     */
    public ChatComponents(final LogTag dataLayerComponents, final AuthComponents authComponents, final TraderIdRepository httpComponents, final ParserQualifier snapshotStoreFactory) {
        this.dataLayerComponents = dataLayerComponents;
        final ValueProvider dispatchers = dataLayerComponents.dispatchers;
        // baseFactory is built from the dispatchers provider but goes into neither map below, so
        // code that needs it must read this field.
        this.baseFactory = new ContentFieldFactory(dispatchers, 11);
        final ValueProvider sessionPreferences = dataLayerComponents.sessionPreferences;
        final ValueProvider profileStore = dataLayerComponents.profileStore;
        final ValueProvider clientId = dataLayerComponents.clientId;
        final ValueProvider appDispatchers = dataLayerComponents.appDispatchers;
        final ValueProvider tokenService = dataLayerComponents.tokenService;
        final ValueProvider tokenEmitter = dataLayerComponents.tokenEmitter;
        final ValueProvider gsPropertyProvider = dataLayerComponents.gsPropertyProvider;
        final ValueProvider otpLocker = dataLayerComponents.otpLocker;
        final ValueProvider tokenWorker = dataLayerComponents.tokenWorker;
        final ValueProvider keepRepositorySyncOperation = dataLayerComponents.keepRepositorySyncOperation;
        final ValueProvider appConfig = dataLayerComponents.appConfig;
        // The MeIdFactory is not stored. It only feeds meIdFactory, which also needs the lifecycle
        // manager and operation factory read on the next lines.
        final MeIdFactory meIdDependencies = new MeIdFactory(dispatchers, sessionPreferences, profileStore, clientId, appDispatchers, tokenService, tokenEmitter, gsPropertyProvider, otpLocker, tokenWorker, keepRepositorySyncOperation, appConfig);
        final RepositoryFactory operationLifecycleManager = dataLayerComponents.operationLifecycleManager;
        final ValueProvider operationFactory = dataLayerComponents.operationFactory;
        this.meIdFactory = new CompositeFactory(appDispatchers, operationLifecycleManager, operationFactory, dispatchers, meIdDependencies);
        // ContentFieldFactory is built ten times in this constructor with distinct integers (11,
        // 1, 13, 4 to 8, 2, 3), each time paired with the single provider it reads.
        this.meUrlPathFactory = new ContentFieldFactory(dispatchers, 1);
        this.statusMeUrlPathFactory = new ContentFieldFactory(dispatchers, 13);
        final ValueProvider networkMonitor = dataLayerComponents.networkMonitor;
        // TripleFactory is built here with 0 and again with 3 for diffHandlerFactory. Only the
        // integer and the inputs separate the two uses.
        this.meHistoryFactory = new TripleFactory(profileStore, clientId, networkMonitor, 0);
        // The user, name, title and photo factories all read session preferences;
        // sessionPreferences2 is a second read of the same field.
        this.userFactory = new ContentFieldFactory(sessionPreferences, 4);
        this.userNameFactory = new ContentFieldFactory(sessionPreferences, 5);
        final ValueProvider sessionPreferences2 = dataLayerComponents.sessionPreferences;
        this.userTitleFactory = new ContentFieldFactory(sessionPreferences2, 7);
        this.userPhotoFactory = new ContentFieldFactory(sessionPreferences2, 6);
        final ValueProvider tokenEmitter2 = dataLayerComponents.tokenEmitter;
        // Typing reads the token emitter, unlike the other atom/user entries, which read session
        // preferences.
        this.userTypingFactory = new ContentFieldFactory(tokenEmitter2, 8);
        final ValueProvider profileStore2 = dataLayerComponents.profileStore;
        final ValueProvider tokenService2 = dataLayerComponents.tokenService;
        // The message id factory needs both profileStore and tokenService; the ack factory reuses
        // profileStore2 alone.
        this.messageIdFactory = new PairFactory(profileStore2, tokenService2, 2);
        this.messageAckFactory = new ContentFieldFactory(profileStore2, 2);
        final ValueProvider thumbnailExtractor = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers2 = dataLayerComponents.appDispatchers;
        final ValueProvider clientId2 = dataLayerComponents.clientId;
        final ValueProvider networkMonitor2 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider dispatchers2 = dataLayerComponents.dispatchers;
        // text/plain reuses locals from the user and message blocks (profileStore2, tokenEmitter2,
        // sessionPreferences2) alongside fresh reads of the other fields.
        this.textPlainFactory = new ContentTypeFactory(thumbnailExtractor, appDispatchers2, profileStore2, clientId2, tokenEmitter2, networkMonitor2, assetsDatabaseHelper, sessionPreferences2, dispatchers2, 7);
        // Each type block from here on re-reads all nine fields into new locals, so its inputs
        // match text/plain's and only the trailing integer differs.
        final ValueProvider thumbnailExtractor2 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers3 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore3 = dataLayerComponents.profileStore;
        final ValueProvider clientId3 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter3 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor3 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper2 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences3 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers3 = dataLayerComponents.dispatchers;
        this.imageFactory = new ContentTypeFactory(thumbnailExtractor2, appDispatchers3, profileStore3, clientId3, tokenEmitter3, networkMonitor3, assetsDatabaseHelper2, sessionPreferences3, dispatchers3, 6);
        final ValueProvider thumbnailExtractor3 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers4 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore4 = dataLayerComponents.profileStore;
        final ValueProvider clientId4 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter4 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor4 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper3 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences4 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers4 = dataLayerComponents.dispatchers;
        this.jpegFactory = new ContentTypeFactory(thumbnailExtractor3, appDispatchers4, profileStore4, clientId4, tokenEmitter4, networkMonitor4, assetsDatabaseHelper3, sessionPreferences4, dispatchers4, 4);
        final ValueProvider thumbnailExtractor4 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers5 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore5 = dataLayerComponents.profileStore;
        final ValueProvider clientId5 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter5 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor5 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper4 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences5 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers5 = dataLayerComponents.dispatchers;
        this.pngFactory = new ContentTypeFactory(thumbnailExtractor4, appDispatchers5, profileStore5, clientId5, tokenEmitter5, networkMonitor5, assetsDatabaseHelper4, sessionPreferences5, dispatchers5, 5);
        final ValueProvider thumbnailExtractor5 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers6 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore6 = dataLayerComponents.profileStore;
        final ValueProvider clientId6 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter6 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor6 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper5 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences6 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers6 = dataLayerComponents.dispatchers;
        this.gifFactory = new ContentTypeFactory(thumbnailExtractor5, appDispatchers6, profileStore6, clientId6, tokenEmitter6, networkMonitor6, assetsDatabaseHelper5, sessionPreferences6, dispatchers6, 3);
        final ValueProvider thumbnailExtractor6 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers7 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore7 = dataLayerComponents.profileStore;
        final ValueProvider clientId7 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter7 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor7 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper6 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences7 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers7 = dataLayerComponents.dispatchers;
        this.videoFactory = new ContentTypeFactory(thumbnailExtractor6, appDispatchers7, profileStore7, clientId7, tokenEmitter7, networkMonitor7, assetsDatabaseHelper6, sessionPreferences7, dispatchers7, 9);
        final ValueProvider thumbnailExtractor7 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers8 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore8 = dataLayerComponents.profileStore;
        final ValueProvider clientId8 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter8 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor8 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper7 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences8 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers8 = dataLayerComponents.dispatchers;
        this.mp4Factory = new ContentTypeFactory(thumbnailExtractor7, appDispatchers8, profileStore8, clientId8, tokenEmitter8, networkMonitor8, assetsDatabaseHelper7, sessionPreferences8, dispatchers8, 8);
        final ValueProvider thumbnailExtractor8 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers9 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore9 = dataLayerComponents.profileStore;
        final ValueProvider clientId9 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter9 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor9 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper8 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences9 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers9 = dataLayerComponents.dispatchers;
        this.mpegAudioFactory = new ContentTypeFactory(thumbnailExtractor8, appDispatchers9, profileStore9, clientId9, tokenEmitter9, networkMonitor9, assetsDatabaseHelper8, sessionPreferences9, dispatchers9, 0);
        final ValueProvider thumbnailExtractor9 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers10 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore10 = dataLayerComponents.profileStore;
        final ValueProvider clientId10 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter10 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor10 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper9 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences10 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers10 = dataLayerComponents.dispatchers;
        this.applicationFactory = new ContentTypeFactory(thumbnailExtractor9, appDispatchers10, profileStore10, clientId10, tokenEmitter10, networkMonitor10, assetsDatabaseHelper9, sessionPreferences10, dispatchers10, 1);
        final ValueProvider thumbnailExtractor10 = dataLayerComponents.thumbnailExtractor;
        final ValueProvider appDispatchers11 = dataLayerComponents.appDispatchers;
        final ValueProvider profileStore11 = dataLayerComponents.profileStore;
        final ValueProvider clientId11 = dataLayerComponents.clientId;
        final ValueProvider tokenEmitter11 = dataLayerComponents.tokenEmitter;
        final ValueProvider networkMonitor11 = dataLayerComponents.networkMonitor;
        final AssetsDatabaseHelper assetsDatabaseHelper10 = dataLayerComponents.assetsDatabaseHelper;
        final ValueProvider sessionPreferences11 = dataLayerComponents.sessionPreferences;
        final ValueProvider dispatchers11 = dataLayerComponents.dispatchers;
        this.zipFactory = new ContentTypeFactory(thumbnailExtractor10, appDispatchers11, profileStore11, clientId11, tokenEmitter11, networkMonitor11, assetsDatabaseHelper10, sessionPreferences11, dispatchers11, 2);
        final ValueProvider keepRepositorySyncOperation2 = dataLayerComponents.keepRepositorySyncOperation;
        // chat.rate reads the keepRepositorySyncOperation provider rather than any preferences or
        // store.
        this.chatRateFactory = new ContentFieldFactory(keepRepositorySyncOperation2, 3);
        // Reading this static field makes the JVM initialize ImmutableMapProvider, which runs its
        // static check before the content map is wrapped.
        int instanceCheck = ImmutableMapProvider.INSTANCE_CHECK;
        // Builder sized for the 22 content-type entries that follow. Its map is cast to
        // LinkedHashMap when contentFactories is built, so a builder with any other map type would
        // throw ClassCastException there.
        final AbstractMapBuilder contentTypes = new MapBuilder(22, 0);
        contentTypes.put("atom/me.id", this.meIdFactory);
        contentTypes.put("atom/me.url.path", this.meUrlPathFactory);
        contentTypes.put("status/me.url.path", this.statusMeUrlPathFactory);
        contentTypes.put("atom/me.history", this.meHistoryFactory);
        contentTypes.put("atom/user", this.userFactory);
        contentTypes.put("atom/user.name", this.userNameFactory);
        contentTypes.put("atom/user.title", this.userTitleFactory);
        contentTypes.put("atom/user.photo", this.userPhotoFactory);
        contentTypes.put("atom/user.typing", this.userTypingFactory);
        contentTypes.put("atom/message.id", this.messageIdFactory);
        contentTypes.put("atom/message.ack", this.messageAckFactory);
        contentTypes.put("text/plain", this.textPlainFactory);
        contentTypes.put("image/*", this.imageFactory);
        contentTypes.put("image/jpeg", this.jpegFactory);
        contentTypes.put("image/png", this.pngFactory);
        contentTypes.put("image/gif", this.gifFactory);
        contentTypes.put("video/*", this.videoFactory);
        contentTypes.put("video/mp4", this.mp4Factory);
        contentTypes.put("audio/mpeg", this.mpegAudioFactory);
        contentTypes.put("application/*", this.applicationFactory);
        contentTypes.put("application/zip", this.zipFactory);
        contentTypes.put("atom/chat.rate", this.chatRateFactory);
        // Insertion order from the puts above carries into the provider, because the map handed
        // over is the builder's LinkedHashMap.
        this.contentFactories = new ImmutableMapProvider((LinkedHashMap) contentTypes.map);
        final ValueProvider networkConnectivityChecker = dataLayerComponents.networkConnectivityChecker;
        // Only the snapshot provider built from the network connectivity checker is cached. The
        // session provider, built from auth config, is passed to the parser factory unwrapped.
        ValueProvider snapshotProvider = CachedProvider.of(new SnapshotStoreProvider(snapshotStoreFactory, networkConnectivityChecker, 0));
        final ValueProvider authConfig = dataLayerComponents.authConfig;
        SnapshotStoreProvider session = new SnapshotStoreProvider(snapshotStoreFactory, authConfig, 1);
        // ChatHandlerFactory takes five arguments here for the parser. The same class is built
        // again with four arguments for reconnectHandlerFactory.
        this.contentParserProvider = CachedProvider.of(new ChatHandlerFactory(snapshotStoreFactory, this.contentFactories, snapshotProvider, authConfig, session));
        this.authServiceProvider = CachedProvider.of(new AuthComponentProvider(authComponents, 1));
        this.authSessionProvider = CachedProvider.of(new AuthComponentProvider(authComponents, 0));
        final ValueProvider operationFactory2 = dataLayerComponents.operationFactory;
        final ValueProvider dispatchers12 = dataLayerComponents.dispatchers;
        final ValueProvider operationMapper = dataLayerComponents.operationMapper;
        final ValueProvider gsPropertyProvider2 = dataLayerComponents.gsPropertyProvider;
        final ValueProvider keepRepositorySyncOperation3 = dataLayerComponents.keepRepositorySyncOperation;
        final ValueProvider operationExecutor = dataLayerComponents.operationExecutor;
        // Must stay after authSessionProvider is assigned, because Java rejects reading a blank
        // final field before it is definitely assigned. The same holds for each handler factory
        // below and the fields it reads.
        this.syncOperationFactory = new SyncOperationFactory(operationFactory2, dispatchers12, operationMapper, this.authSessionProvider, gsPropertyProvider2, keepRepositorySyncOperation3, operationExecutor, 1);
        // The sync handler gets both auth providers and the shared sync operation factory.
        this.syncHandlerFactory = new SyncHandlerFactory(this.authServiceProvider, this.authSessionProvider, this.syncOperationFactory);
        final ValueProvider reconnectionHandler = dataLayerComponents.reconnectionHandler;
        // Reconnect gets the same inputs as sync, plus the reconnection handler.
        this.reconnectHandlerFactory = new ChatHandlerFactory(this.authServiceProvider, this.authSessionProvider, reconnectionHandler, this.syncOperationFactory);
        // Shared state comes from a singleton factory, wrapped in a cached provider.
        this.sharedStateProvider = CachedProvider.of(SharedStateFactory.INSTANCE);
        final ValueProvider dispatchers13 = dataLayerComponents.dispatchers;
        final ValueProvider networkMonitor12 = dataLayerComponents.networkMonitor;
        // Assigned before listHandlerFactory because it is one of that factory's inputs.
        this.dispatcherMonitorFactory = new PairFactory(dispatchers13, networkMonitor12, 6);
        final ValueProvider reconnectionHandler2 = dataLayerComponents.reconnectionHandler;
        final ValueProvider sessionPreferences12 = dataLayerComponents.sessionPreferences;
        final ValueProvider tokenWorker2 = dataLayerComponents.tokenWorker;
        final RepositoryFactory operationLifecycleManager2 = dataLayerComponents.operationLifecycleManager;
        final TripleFactory chatRepositorySyncOperation = dataLayerComponents.chatRepositorySyncOperation;
        // The list handler has the widest input set: both auth providers, shared state, the
        // reconnection handler, session preferences, the token worker, the lifecycle manager, the
        // chat repository sync operation and the dispatcher monitor factory.
        this.listHandlerFactory = new ContentTypeFactory(this.authServiceProvider, this.authSessionProvider, this.sharedStateProvider, reconnectionHandler2, sessionPreferences12, tokenWorker2, operationLifecycleManager2, chatRepositorySyncOperation, this.dispatcherMonitorFactory);
        final ValueProvider authSession = this.authSessionProvider;
        final ValueProvider authConfig2 = dataLayerComponents.authConfig;
        final ValueProvider reconnectionHandler3 = dataLayerComponents.reconnectionHandler;
        final ValueProvider sessionPreferences13 = dataLayerComponents.sessionPreferences;
        this.listUpdateHandlerFactory = new CompositeFactory(authSession, authSession, authConfig2, reconnectionHandler3, sessionPreferences13);
        final ValueProvider reconnectionHandler4 = dataLayerComponents.reconnectionHandler;
        // RepositoryFactory is built here with 0 for back-off. The operation lifecycle manager
        // read from dataLayerComponents is also a RepositoryFactory.
        this.backOffHandlerFactory = new RepositoryFactory(this.authServiceProvider, this.authSessionProvider, this.sharedStateProvider, reconnectionHandler4, 0);
        final ValueProvider chatDiffCalculator = dataLayerComponents.chatDiffCalculator;
        // The diff handler pairs the two auth providers with the chat diff calculator.
        this.diffHandlerFactory = new TripleFactory(this.authServiceProvider, this.authSessionProvider, chatDiffCalculator, 3);
        final ValueProvider reconnectionHandler5 = dataLayerComponents.reconnectionHandler;
        this.eventHandlerFactory = new CompositeFactory(this.authServiceProvider, this.authSessionProvider, this.syncOperationFactory, this.sharedStateProvider, reconnectionHandler5);
        // Seven handler factories keyed by request Class objects, kept in insertion order.
        final AbstractMapBuilder handlers = new MapBuilder(7, 0);
        handlers.put(SyncRequest.class, this.syncHandlerFactory);
        handlers.put(ReconnectRequest.class, this.reconnectHandlerFactory);
        handlers.put(ListRequest.class, this.listHandlerFactory);
        handlers.put(ListUpdateRequest.class, this.listUpdateHandlerFactory);
        handlers.put(BackOffRequest.class, this.backOffHandlerFactory);
        handlers.put(DiffRequest.class, this.diffHandlerFactory);
        handlers.put(EventRequest.class, this.eventHandlerFactory);
        // Same LinkedHashMap cast as for the content-type table.
        ClassKeyedMapProvider handlerMap = new ClassKeyedMapProvider((LinkedHashMap) handlers.map);
        // Built last because it needs the complete handler map; the integer 3 is passed through,
        // as with the other factories.
        this.handlerDispatcherProvider = CachedProvider.of(new HandlerDispatcherFactory(httpComponents, handlerMap, 3));
    }
}
