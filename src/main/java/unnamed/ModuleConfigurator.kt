/*
 * Acts as one (Any) -> Any callback whose job is fixed by moduleIndex. Most indices cast the
 * argument to KoinModule and declare a batch of bean definitions on it. Indices 17 to 21, 23, 24
 * and 26 instead cast it to a single BeanDefinition and change its qualifier, secondaryTypes or
 * isEager flag. For each class, a builder creates a root-scope BeanDefinition, wraps it in
 * ScopedFactory for singletons or FactoryWrapper for factories, and declares it. It usually passes
 * singletons to createEager only when createAtStart is set, then binds extra types. Builders also
 * hand new ModuleConfigurator instances with editing indices to DefinitionHelpers.options, so the
 * class supplies its own option callbacks.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class ModuleConfigurator(@JvmField val moduleIndex: Int) : (Any) -> Any {

    /**
     * Index 16 lands here. It declares a single singleton, ProfileRepositoryImpl, and binds it to
     * ProfileRepository. With only one definition, the createAtStart flag is read inline instead
     * of being cached in a local as the larger builders do. The handle for the bind comes from
     * definitionOf with the "<this>" label, the same pattern most builders use.
     */
    private fun registerProfileModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, ProfileRepositoryImpl::class, null, DependencyDefinitions(2, 14), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        if (module.createAtStart) module.createEager(factory1)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), ProfileRepository::class)
        return Unit
    }

    /**
     * Index 8 lands here. It declares nineteen singletons in a fixed order. First come a logger
     * and a local storage whose extra types come only from option callbacks, an event dispatcher
     * that skips the createAtStart check, and a sync manager. Then come ten EventHandler
     * implementations, four EventSender implementations and an event queue. Finally it includes
     * one more module built from ModuleLambdas(2). Adding a definition means repeating the same
     * five steps: build the BeanDefinition, wrap it in ScopedFactory, declare it, check
     * createAtStart, and bind.
     */
    private fun registerEventModule(arg: Any): Any {
        val module = arg as KoinModule
        // loggerOptions is another ModuleConfigurator, built with index 18. When invoked with a
        // BeanDefinition, that branch appends EventLogger::class to the definition's
        // secondaryTypes. For example, secondaryTypes starting as the empty list would end as
        // [EventLogger::class]. It is created before any definition and later handed to
        // DefinitionHelpers.options together with the EventLoggerImpl definition handle.
        val loggerOptions = ModuleConfigurator(18)
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        // EventLoggerImpl gets no ChannelUtils.bind call. The only extra type it receives in this
        // method comes through loggerOptions, so how it is exposed depends on branch 18 of invoke.
        val d1 = BeanDefinition(qualifier, EventLoggerImpl::class, null, ServiceFactory2(2, 8), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        // createAtStart is read once here and reused for every later singleton in this method, so
        // all of them follow the value the module had when the method started. EventDispatcherImpl
        // is the one definition here that ignores it.
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        DefinitionHelpers.options(KoinDefinition(module, factory1), loggerOptions)
        val d2 = BeanDefinition(qualifier, EventDispatcherImpl::class, null, DefinitionDispatcher(11), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        // always created eagerly, regardless of the module flag
        module.createEager(factory2)
        ChannelUtils.bind(KoinDefinition(module, factory2), EventDispatcher::class)
        // storageOptions is a ModuleConfigurator with index 26, which routes to bindLocalStorage.
        // Given LocalStorageImpl's definition with empty secondaryTypes, it leaves them as
        // [LocalStorage::class]. Like the logger, LocalStorageImpl has no direct bind, so that
        // callback is its only source of an extra type here.
        val storageOptions = ModuleConfigurator(26)
        val d3 = BeanDefinition(qualifier, LocalStorageImpl::class, null, ServiceFactory2(2, 9), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        DefinitionHelpers.options(KoinDefinition(module, factory3), storageOptions)
        // SyncManagerImpl, like the dispatcher, is built from a DefinitionDispatcher argument
        // rather than a ServiceFactory2 pair. Its bind handle comes from the KoinDefinition
        // constructor instead of definitionOf.
        val d4 = BeanDefinition(qualifier, SyncManagerImpl::class, null, DefinitionDispatcher(18), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        ChannelUtils.bind(KoinDefinition(module, factory4), SyncManager::class)
        // This is the first of ten definitions in this method bound to EventHandler, running from
        // LoginEventHandler through PurchaseEventHandler. Each has its own ServiceFactory2
        // argument and its own ScopedFactory. All are declared and bound in source order, so that
        // order is also the order in which EventHandler bindings reach the module.
        val d5 = BeanDefinition(qualifier, LoginEventHandler::class, null, ServiceFactory2(2, 16), kind, secondaryTypes)
        val factory5 = ScopedFactory(d5)
        module.declare(factory5)
        if (createAtStart) module.createEager(factory5)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), EventHandler::class)
        val d6 = BeanDefinition(qualifier, LogoutEventHandler::class, null, ServiceFactory2(2, 17), kind, secondaryTypes)
        val factory6 = ScopedFactory(d6)
        module.declare(factory6)
        if (createAtStart) module.createEager(factory6)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory6, "<this>"), EventHandler::class)
        val d7 = BeanDefinition(qualifier, DepositEventHandler::class, null, ServiceFactory2(2, 18), kind, secondaryTypes)
        val factory7 = ScopedFactory(d7)
        module.declare(factory7)
        if (createAtStart) module.createEager(factory7)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), EventHandler::class)
        val d8 = BeanDefinition(qualifier, WithdrawEventHandler::class, null, ServiceFactory2(2, 19), kind, secondaryTypes)
        val factory8 = ScopedFactory(d8)
        module.declare(factory8)
        if (createAtStart) module.createEager(factory8)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory8, "<this>"), EventHandler::class)
        val d9 = BeanDefinition(qualifier, TradeEventHandler::class, null, ServiceFactory2(2, 20), kind, secondaryTypes)
        val factory9 = ScopedFactory(d9)
        module.declare(factory9)
        if (createAtStart) module.createEager(factory9)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory9, "<this>"), EventHandler::class)
        val d10 = BeanDefinition(qualifier, PushEventHandler::class, null, ServiceFactory2(2, 21), kind, secondaryTypes)
        val factory10 = ScopedFactory(d10)
        module.declare(factory10)
        if (createAtStart) module.createEager(factory10)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory10, "<this>"), EventHandler::class)
        val d11 = BeanDefinition(qualifier, ErrorEventHandler::class, null, ServiceFactory2(2, 22), kind, secondaryTypes)
        val factory11 = ScopedFactory(d11)
        module.declare(factory11)
        if (createAtStart) module.createEager(factory11)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory11, "<this>"), EventHandler::class)
        val d12 = BeanDefinition(qualifier, ScreenEventHandler::class, null, ServiceFactory2(2, 23), kind, secondaryTypes)
        val factory12 = ScopedFactory(d12)
        module.declare(factory12)
        if (createAtStart) module.createEager(factory12)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory12, "<this>"), EventHandler::class)
        val d13 = BeanDefinition(qualifier, SessionEventHandler::class, null, ServiceFactory2(2, 24), kind, secondaryTypes)
        val factory13 = ScopedFactory(d13)
        module.declare(factory13)
        if (createAtStart) module.createEager(factory13)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory13, "<this>"), EventHandler::class)
        val d14 = BeanDefinition(qualifier, PurchaseEventHandler::class, null, ServiceFactory2(2, 10), kind, secondaryTypes)
        val factory14 = ScopedFactory(d14)
        module.declare(factory14)
        if (createAtStart) module.createEager(factory14)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory14, "<this>"), EventHandler::class)
        // PrimaryEventSender, RemoteEventSender, LocalEventSender and DebugEventSender are all
        // bound to EventSender, giving four definitions in this method that share that type. Each
        // still goes through its own eager check.
        val d15 = BeanDefinition(qualifier, PrimaryEventSender::class, null, ServiceFactory2(2, 11), kind, secondaryTypes)
        val factory15 = ScopedFactory(d15)
        module.declare(factory15)
        if (createAtStart) module.createEager(factory15)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory15, "<this>"), EventSender::class)
        val d16 = BeanDefinition(qualifier, RemoteEventSender::class, null, ServiceFactory2(2, 12), kind, secondaryTypes)
        val factory16 = ScopedFactory(d16)
        module.declare(factory16)
        if (createAtStart) module.createEager(factory16)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory16, "<this>"), EventSender::class)
        val d17 = BeanDefinition(qualifier, LocalEventSender::class, null, ServiceFactory2(2, 13), kind, secondaryTypes)
        val factory17 = ScopedFactory(d17)
        module.declare(factory17)
        if (createAtStart) module.createEager(factory17)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory17, "<this>"), EventSender::class)
        val d18 = BeanDefinition(qualifier, DebugEventSender::class, null, ServiceFactory2(2, 14), kind, secondaryTypes)
        val factory18 = ScopedFactory(d18)
        module.declare(factory18)
        if (createAtStart) module.createEager(factory18)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory18, "<this>"), EventSender::class)
        // EventQueueImpl is the last local definition and is bound to EventQueue. It is declared
        // before the include below, so the include sees all nineteen local declarations already on
        // the module.
        val d19 = BeanDefinition(qualifier, EventQueueImpl::class, null, ServiceFactory2(2, 15), kind, secondaryTypes)
        val factory19 = ScopedFactory(d19)
        module.declare(factory19)
        if (createAtStart) module.createEager(factory19)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory19, "<this>"), EventQueue::class)
        // The nested module built by KModule.module from ModuleLambdas(2) is included only after
        // every local declaration. Moving this call earlier would change the order in which
        // declarations and the included module reach this module.
        module.includes(KModule.module(ModuleLambdas(2)))
        return Unit
    }

    /**
     * Index 9 lands here. It declares nine singletons: AppConfigImpl, AppStateImpl,
     * LifecycleObserver, NotificationManagerImpl, two definitions of DeepLinkHandlerImpl,
     * ReferralServiceImpl, InstallTrackerImpl and AdTrackerImpl. Most are bound to one interface.
     * LifecycleObserver and the second DeepLinkHandlerImpl get no extra type, and
     * NotificationManagerImpl gets its types only from an option callback. Unlike the event
     * builder, this method includes no further module.
     */
    private fun registerAppModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, AppConfigImpl::class, null, ModuleFactories(2, 14), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        // The flag is cached here and governs the eager step for all nine definitions, which are
        // declared in source order.
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), AppConfig::class)
        val d2 = BeanDefinition(qualifier, AppStateImpl::class, null, ModuleFactories(2, 17), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), AppState::class)
        val d3 = BeanDefinition(qualifier, LifecycleObserver::class, null, ModuleFactories(2, 20), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        // The KoinDefinition built here is not kept or passed on, and no bind follows.
        // LifecycleObserver therefore gets no extra type from this method; only its declaration
        // and eager check apply.
        KoinDefinition(module, factory3)
        // notificationOptions uses index 19, which routes to bindNotificationTypes. For a
        // definition whose secondaryTypes start empty, that callback leaves
        // [NotificationSender::class, NotificationManager::class], in that order.
        val notificationOptions = ModuleConfigurator(19)
        val d4 = BeanDefinition(qualifier, NotificationManagerImpl::class, null, ModuleFactories(2, 9), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        // NotificationManagerImpl has no direct bind, so the NotificationSender and
        // NotificationManager types reach it only through notificationOptions via
        // DefinitionHelpers.options.
        DefinitionHelpers.options(KoinDefinition(module, factory4), notificationOptions)
        val d5 = BeanDefinition(qualifier, DeepLinkHandlerImpl::class, null, ModuleFactories(2, 23), kind, secondaryTypes)
        val factory5 = ScopedFactory(d5)
        module.declare(factory5)
        if (createAtStart) module.createEager(factory5)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), DeepLinkHandler::class)
        // DeepLinkHandlerImpl is declared a second time here, with DefinitionDispatcher(12) as its
        // factory argument and no bound type. Both definitions share the class and the root-scope
        // qualifier. Only the first one, built from ModuleFactories(2, 23), is bound to
        // DeepLinkHandler.
        val d6 = BeanDefinition(qualifier, DeepLinkHandlerImpl::class, null, DefinitionDispatcher(12), kind, secondaryTypes)
        val factory6 = ScopedFactory(d6)
        module.declare(factory6)
        if (createAtStart) module.createEager(factory6)
        KoinDefinition(module, factory6)
        val d7 = BeanDefinition(qualifier, ReferralServiceImpl::class, null, DependencyDefinitions(2, 20), kind, secondaryTypes)
        val factory7 = ScopedFactory(d7)
        module.declare(factory7)
        if (createAtStart) module.createEager(factory7)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), ReferralService::class)
        val d8 = BeanDefinition(qualifier, InstallTrackerImpl::class, null, DependencyDefinitions(2, 21), kind, secondaryTypes)
        val factory8 = ScopedFactory(d8)
        module.declare(factory8)
        if (createAtStart) module.createEager(factory8)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory8, "<this>"), InstallTracker::class)
        val d9 = BeanDefinition(qualifier, AdTrackerImpl::class, null, DependencyDefinitions(2, 22), kind, secondaryTypes)
        val factory9 = ScopedFactory(d9)
        module.declare(factory9)
        if (createAtStart) module.createEager(factory9)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory9, "<this>"), AdTracker::class)
        return Unit
    }

    /**
     * Index 10 lands here. It declares four singletons and one factory. LocaleManagerImpl takes
     * two types. ClipboardServiceImpl and KeyValueStoreImpl get theirs only from option callbacks,
     * AppPreferencesImpl is bound directly, and ImagePickerImpl is a factory. After these
     * declarations it includes BaseModule.instance.
     */
    private fun registerLocaleModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, LocaleManagerImpl::class, null, DefinitionDispatcher(9), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        // LocaleManagerImpl is bound to both LocaleManager and LanguageChangeListener in one
        // bindMany call. Its handle comes from the KoinDefinition constructor rather than
        // definitionOf.
        ChannelUtils.bindMany(
            KoinDefinition(module, factory1),
            arrayOf(LocaleManager::class, LanguageChangeListener::class)
        )
        // clipboardOptions uses index 23, which routes to bindClipboardService and appends
        // ClipboardService::class. ClipboardServiceImpl has no direct bind, so that callback
        // decides its extra type.
        val clipboardOptions = ModuleConfigurator(23)
        val d2 = BeanDefinition(qualifier, ClipboardServiceImpl::class, null, ModuleFactories(2, 8), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        DefinitionHelpers.options(KoinDefinition(module, factory2), clipboardOptions)
        // keyValueOptions uses index 24, which routes to bindKeyValueStore and appends
        // KeyValueStore::class. With an empty starting list, the result is [KeyValueStore::class].
        val keyValueOptions = ModuleConfigurator(24)
        val d3 = BeanDefinition(qualifier, KeyValueStoreImpl::class, null, ModuleFactories(2, 10), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        DefinitionHelpers.options(KoinDefinition(module, factory3), keyValueOptions)
        val d4 = BeanDefinition(qualifier, AppPreferencesImpl::class, null, ModuleFactories(2, 11), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory4, "<this>"), AppPreferences::class)
        // ImagePickerImpl is the only Factory-kind definition in this method. It is wrapped in
        // FactoryWrapper with a 0 argument instead of ScopedFactory, and it skips the
        // createAtStart check. Every Factory-kind definition in this class follows that same
        // pattern, so the eager step applies only to singletons.
        val d5 = BeanDefinition(qualifier, ImagePickerImpl::class, null, ModuleFactories(2, 7), BeanKind.Factory, secondaryTypes)
        val factory5 = FactoryWrapper(d5, 0)
        module.declare(factory5)
        ChannelUtils.bind(KoinDefinition(module, factory5), ImagePicker::class)
        // This include uses an existing BaseModule.instance object, whereas other builders build a
        // fresh module with KModule.module. It runs after all five local declarations.
        module.includes(BaseModule.instance)
        return Unit
    }

    /**
     * Index 12 lands here. It declares fourteen singletons: thirteen repository implementations
     * bound to their interfaces, with WalletRepositoryImpl taking two types, plus
     * CalendarRepository, which is declared without any bind. The first nine use
     * RepositoryDefinitions arguments and the last five use SingletonDefinitions. The method ends
     * by including a module built from KoinModuleLambda(2).
     */
    private fun registerRepositoryModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, WalletRepositoryImpl::class, null, RepositoryDefinitions(2, 0), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        // WalletRepositoryImpl is bound to both WalletRepository and BalanceObserver in one
        // bindMany call, so one singleton definition serves both types.
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory1, "<this>"),
            arrayOf(WalletRepository::class, BalanceObserver::class)
        )
        val d2 = BeanDefinition(qualifier, HistoryRepositoryImpl::class, null, RepositoryDefinitions(2, 2), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), HistoryRepository::class)
        val d3 = BeanDefinition(qualifier, CurrencyRepositoryImpl::class, null, RepositoryDefinitions(2, 4), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory3, "<this>"), CurrencyRepository::class)
        val d4 = BeanDefinition(qualifier, SymbolRepositoryImpl::class, null, RepositoryDefinitions(2, 6), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory4, "<this>"), SymbolRepository::class)
        val d5 = BeanDefinition(qualifier, NewsRepositoryImpl::class, null, RepositoryDefinitions(2, 8), kind, secondaryTypes)
        val factory5 = ScopedFactory(d5)
        module.declare(factory5)
        if (createAtStart) module.createEager(factory5)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), NewsRepository::class)
        val d6 = BeanDefinition(qualifier, QuoteRepositoryImpl::class, null, RepositoryDefinitions(2, 10), kind, secondaryTypes)
        val factory6 = ScopedFactory(d6)
        module.declare(factory6)
        if (createAtStart) module.createEager(factory6)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory6, "<this>"), QuoteRepository::class)
        val d7 = BeanDefinition(qualifier, WithdrawRepositoryImpl::class, null, RepositoryDefinitions(2, 12), kind, secondaryTypes)
        val factory7 = ScopedFactory(d7)
        module.declare(factory7)
        if (createAtStart) module.createEager(factory7)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), WithdrawRepository::class)
        val d8 = BeanDefinition(qualifier, PositionRepositoryImpl::class, null, RepositoryDefinitions(2, 14), kind, secondaryTypes)
        val factory8 = ScopedFactory(d8)
        module.declare(factory8)
        if (createAtStart) module.createEager(factory8)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory8, "<this>"), PositionRepository::class)
        val d9 = BeanDefinition(qualifier, OrderRepositoryImpl::class, null, RepositoryDefinitions(2, 16), kind, secondaryTypes)
        val factory9 = ScopedFactory(d9)
        module.declare(factory9)
        if (createAtStart) module.createEager(factory9)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory9, "<this>"), OrderRepository::class)
        // From CountryRepositoryImpl on, the factory argument changes from RepositoryDefinitions
        // to SingletonDefinitions. The BeanKind is still Singleton, taken from the kind local, so
        // the bean kind never depends on that argument's class.
        val d10 = BeanDefinition(qualifier, CountryRepositoryImpl::class, null, SingletonDefinitions(2, 22), kind, secondaryTypes)
        val factory10 = ScopedFactory(d10)
        module.declare(factory10)
        if (createAtStart) module.createEager(factory10)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory10, "<this>"), CountryRepository::class)
        val d11 = BeanDefinition(qualifier, DocumentRepositoryImpl::class, null, SingletonDefinitions(2, 24), kind, secondaryTypes)
        val factory11 = ScopedFactory(d11)
        module.declare(factory11)
        if (createAtStart) module.createEager(factory11)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory11, "<this>"), DocumentRepository::class)
        val d12 = BeanDefinition(qualifier, DomainRepositoryImpl::class, null, SingletonDefinitions(2, 26), kind, secondaryTypes)
        val factory12 = ScopedFactory(d12)
        module.declare(factory12)
        if (createAtStart) module.createEager(factory12)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory12, "<this>"), DomainRepository::class)
        val d13 = BeanDefinition(qualifier, PaymentRepositoryImpl::class, null, SingletonDefinitions(2, 27), kind, secondaryTypes)
        val factory13 = ScopedFactory(d13)
        module.declare(factory13)
        if (createAtStart) module.createEager(factory13)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory13, "<this>"), PaymentRepository::class)
        // CalendarRepository is registered under its own class with no bind. The KoinDefinition
        // built afterwards is not kept.
        val d14 = BeanDefinition(qualifier, CalendarRepository::class, null, SingletonDefinitions(2, 28), kind, secondaryTypes)
        val factory14 = ScopedFactory(d14)
        module.declare(factory14)
        if (createAtStart) module.createEager(factory14)
        KoinDefinition(module, factory14)
        // The nested module from KModule.module with KoinModuleLambda(2) is included last, after
        // all fourteen declarations.
        module.includes(KModule.module(KoinModuleLambda(2)))
        return Unit
    }

    /**
     * Index 13 lands here. It declares fifteen singletons for the robot feature. Four store
     * implementations (RobotSettingsStoreImpl, TradeStatsStoreImpl, OrderBookStoreImpl and
     * SignalStoreImpl) also get an entry in KeyRegistry.keys. For each of them the order is:
     * declare, eager check, definitionOf, key put, then bind. RobotRunner is declared with no
     * bind. RobotEventConsumer and RobotEventsImpl both bind EventConsumer. No further module is
     * included.
     */
    private fun registerRobotModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, RobotListRepositoryImpl::class, null, RepositoryDefinitions(2, 23), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), RobotListRepository::class)
        val d2 = BeanDefinition(qualifier, RobotStatsRepositoryImpl::class, null, RepositoryDefinitions(2, 24), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), RobotStatsRepository::class)
        // The class is held in kClass3 because it is used twice, once for the BeanDefinition and
        // once for createKey below.
        val kClass3 = RobotSettingsStoreImpl::class
        val d3 = BeanDefinition(qualifier, kClass3, null, RepositoryDefinitions(2, 25), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        val definition3 = DefinitionParamsFactory.definitionOf(module, factory3, "<this>")
        // typeKeys is a local name for KeyRegistry.keys and is reused for the later puts of
        // TradeStatsStoreImpl, OrderBookStoreImpl and SignalStoreImpl. Each entry is keyed by the
        // implementation class itself, not by the interface it is bound to.
        val typeKeys = KeyRegistry.keys
        // createKey receives the implementation class, the value of d3.qualifier read at this
        // point (after declaration and the eager check), and the root-scope qualifier used to
        // build the definition.
        typeKeys.put(RobotSettingsStoreImpl::class, DefinitionHelpers.createKey(kClass3, d3.qualifier, qualifier))
        ChannelUtils.bind(definition3, RobotSettingsStore::class)
        val d4 = BeanDefinition(qualifier, RobotRunner::class, null, RepositoryDefinitions(2, 26), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        KoinDefinition(module, factory4)
        val d5 = BeanDefinition(qualifier, RobotLimitsImpl::class, null, RepositoryDefinitions(2, 27), kind, secondaryTypes)
        val factory5 = ScopedFactory(d5)
        module.declare(factory5)
        if (createAtStart) module.createEager(factory5)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), RobotLimits::class)
        // RobotPolicyDefaults, RobotValidatorDefaults and RobotSchedulerDefaults bind RobotPolicy,
        // RobotValidator and RobotScheduler. Branch 3 of invoke binds the same three interfaces to
        // RobotPolicyImpl, RobotValidatorImpl and RobotSchedulerImpl. A module set built from both
        // indices 3 and 13 therefore holds two definitions for each of these types.
        val d6 = BeanDefinition(qualifier, RobotPolicyDefaults::class, null, RepositoryDefinitions(2, 28), kind, secondaryTypes)
        val factory6 = ScopedFactory(d6)
        module.declare(factory6)
        if (createAtStart) module.createEager(factory6)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory6, "<this>"), RobotPolicy::class)
        val d7 = BeanDefinition(qualifier, RobotValidatorDefaults::class, null, RepositoryDefinitions(2, 29), kind, secondaryTypes)
        val factory7 = ScopedFactory(d7)
        module.declare(factory7)
        if (createAtStart) module.createEager(factory7)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), RobotValidator::class)
        // RobotSchedulerDefaults and RobotNotifierImpl take ServiceFactory2 arguments, while their
        // neighbours use RepositoryDefinitions. The kind and wrapping are the same as for every
        // other singleton in this method.
        val d8 = BeanDefinition(qualifier, RobotSchedulerDefaults::class, null, ServiceFactory2(2, 0), kind, secondaryTypes)
        val factory8 = ScopedFactory(d8)
        module.declare(factory8)
        if (createAtStart) module.createEager(factory8)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory8, "<this>"), RobotScheduler::class)
        val d9 = BeanDefinition(qualifier, RobotNotifierImpl::class, null, ServiceFactory2(2, 1), kind, secondaryTypes)
        val factory9 = ScopedFactory(d9)
        module.declare(factory9)
        if (createAtStart) module.createEager(factory9)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory9, "<this>"), RobotNotifier::class)
        val kClass10 = TradeStatsStoreImpl::class
        val d10 = BeanDefinition(qualifier, kClass10, null, RepositoryDefinitions(2, 17), kind, secondaryTypes)
        val factory10 = ScopedFactory(d10)
        module.declare(factory10)
        if (createAtStart) module.createEager(factory10)
        val definition10 = DefinitionParamsFactory.definitionOf(module, factory10, "<this>")
        typeKeys.put(TradeStatsStoreImpl::class, DefinitionHelpers.createKey(kClass10, d10.qualifier, qualifier))
        ChannelUtils.bind(definition10, TradeStatsStore::class)
        val d11 = BeanDefinition(qualifier, TradeStatsApiImpl::class, null, RepositoryDefinitions(2, 18), kind, secondaryTypes)
        val factory11 = ScopedFactory(d11)
        module.declare(factory11)
        if (createAtStart) module.createEager(factory11)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory11, "<this>"), TradeStatsApi::class)
        val kClass12 = OrderBookStoreImpl::class
        val d12 = BeanDefinition(qualifier, kClass12, null, RepositoryDefinitions(2, 19), kind, secondaryTypes)
        val factory12 = ScopedFactory(d12)
        module.declare(factory12)
        if (createAtStart) module.createEager(factory12)
        val definition12 = DefinitionParamsFactory.definitionOf(module, factory12, "<this>")
        typeKeys.put(OrderBookStoreImpl::class, DefinitionHelpers.createKey(kClass12, d12.qualifier, qualifier))
        ChannelUtils.bind(definition12, OrderBookStore::class)
        val kClass13 = SignalStoreImpl::class
        val d13 = BeanDefinition(qualifier, kClass13, null, RepositoryDefinitions(2, 20), kind, secondaryTypes)
        val factory13 = ScopedFactory(d13)
        module.declare(factory13)
        if (createAtStart) module.createEager(factory13)
        val definition13 = DefinitionParamsFactory.definitionOf(module, factory13, "<this>")
        typeKeys.put(SignalStoreImpl::class, DefinitionHelpers.createKey(kClass13, d13.qualifier, qualifier))
        ChannelUtils.bind(definition13, SignalStore::class)
        // RobotEventConsumer is bound to EventConsumer alone, and RobotEventsImpl below binds both
        // RobotEvents and EventConsumer. That gives two definitions in this method sharing
        // EventConsumer.
        val d14 = BeanDefinition(qualifier, RobotEventConsumer::class, null, RepositoryDefinitions(2, 21), kind, secondaryTypes)
        val factory14 = ScopedFactory(d14)
        module.declare(factory14)
        if (createAtStart) module.createEager(factory14)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory14, "<this>"), EventConsumer::class)
        val d15 = BeanDefinition(qualifier, RobotEventsImpl::class, null, RepositoryDefinitions(2, 22), kind, secondaryTypes)
        val factory15 = ScopedFactory(d15)
        module.declare(factory15)
        if (createAtStart) module.createEager(factory15)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory15, "<this>"),
            arrayOf(RobotEvents::class, EventConsumer::class)
        )
        return Unit
    }

    /**
     * Index 14 lands here. It declares one singleton, RobotHistoryImpl, bound to RobotHistory, and
     * reads createAtStart inline.
     */
    private fun registerRobotHistoryModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, RobotHistoryImpl::class, null, SingletonDefinitions(2, 18), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        if (module.createAtStart) module.createEager(factory1)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), RobotHistory::class)
        return Unit
    }

    /**
     * Index 15 lands here. It declares seven singletons, each built from a ModuleFactories
     * argument. GuideStepProvider and GuideTipProvider share GuideSource, and
     * WelcomeScreenControllerImpl takes two types. The rest (GuideRepositoryImpl,
     * RatingPromptImpl, GuideProgressImpl and InAppMessagesImpl) are each bound to one interface.
     * No further module is included.
     */
    private fun registerGuideModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, GuideRepositoryImpl::class, null, ModuleFactories(2, 12), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), GuideRepository::class)
        // GuideStepProvider and GuideTipProvider are both bound to GuideSource, so two definitions
        // in this method share that type.
        val d2 = BeanDefinition(qualifier, GuideStepProvider::class, null, ModuleFactories(2, 15), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), GuideSource::class)
        val d3 = BeanDefinition(qualifier, GuideTipProvider::class, null, ModuleFactories(2, 18), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory3, "<this>"), GuideSource::class)
        val d4 = BeanDefinition(qualifier, WelcomeScreenControllerImpl::class, null, ModuleFactories(2, 21), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        // WelcomeScreenControllerImpl also takes PermissionChecker. Across this class
        // PermissionChecker is bound seven times: here, four times in the analytics builder, once
        // in the translation builder and once in branch 11.
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory4, "<this>"),
            arrayOf(WelcomeScreenController::class, PermissionChecker::class)
        )
        val d5 = BeanDefinition(qualifier, RatingPromptImpl::class, null, ModuleFactories(2, 25), kind, secondaryTypes)
        val factory5 = ScopedFactory(d5)
        module.declare(factory5)
        if (createAtStart) module.createEager(factory5)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), RatingPrompt::class)
        val d6 = BeanDefinition(qualifier, GuideProgressImpl::class, null, ModuleFactories(2, 27), kind, secondaryTypes)
        val factory6 = ScopedFactory(d6)
        module.declare(factory6)
        if (createAtStart) module.createEager(factory6)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory6, "<this>"), GuideProgress::class)
        val d7 = BeanDefinition(qualifier, InAppMessagesImpl::class, null, ModuleFactories(2, 29), kind, secondaryTypes)
        val factory7 = ScopedFactory(d7)
        module.declare(factory7)
        if (createAtStart) module.createEager(factory7)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), InAppMessages::class)
        return Unit
    }

    /**
     * Index 22 lands here. It declares twenty-seven singletons and includes no further module.
     * Several types are shared: AnalyticsProvider is bound by six definitions, AppStartListener by
     * five, PermissionChecker by four, and MarketingCampaign and InstallReferrer by two each.
     * PushTokenStore and PerformanceMonitor get no extra type. The two option callbacks here are
     * KoinModuleLambda instances, not ModuleConfigurator ones.
     */
    private fun registerAnalyticsModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        // CompositeEventsUseCase is bound to EventsUseCase, the one type in this class imported
        // from another package. Its handle comes from the KoinDefinition constructor rather than
        // definitionOf.
        val d1 = BeanDefinition(qualifier, CompositeEventsUseCase::class, null, DefinitionDispatcher(16), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        ChannelUtils.bind(KoinDefinition(module, factory1), EventsUseCase::class)
        // AnalyticsClientImpl and AnalyticsSessionImpl go through bindMany with one-element
        // arrays. Most single-type bindings in this class use bind instead.
        val d2 = BeanDefinition(qualifier, AnalyticsClientImpl::class, null, InstanceDefinitions(2, 6), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        ChannelUtils.bindMany(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), arrayOf(AnalyticsClient::class))
        val d3 = BeanDefinition(qualifier, AnalyticsSessionImpl::class, null, InstanceDefinitions(2, 7), kind, secondaryTypes)
        val factory3 = ScopedFactory(d3)
        module.declare(factory3)
        if (createAtStart) module.createEager(factory3)
        ChannelUtils.bindMany(DefinitionParamsFactory.definitionOf(module, factory3, "<this>"), arrayOf(AnalyticsSession::class))
        // AttributionTracker is bound only to AppStartListener. It is the first of the five
        // definitions in this method carrying that type.
        val d4 = BeanDefinition(qualifier, AttributionTracker::class, null, InstanceDefinitions(2, 8), kind, secondaryTypes)
        val factory4 = ScopedFactory(d4)
        module.declare(factory4)
        if (createAtStart) module.createEager(factory4)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory4, "<this>"), AppStartListener::class)
        // AnalyticsPermissionChecker, InAppPermissionChecker and CrashPermissionChecker are all
        // bound to PermissionChecker. ScreenTrackerImpl adds a fourth later in this method.
        val d5 = BeanDefinition(qualifier, AnalyticsPermissionChecker::class, null, InstanceDefinitions(2, 9), kind, secondaryTypes)
        val factory5 = ScopedFactory(d5)
        module.declare(factory5)
        if (createAtStart) module.createEager(factory5)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), PermissionChecker::class)
        val d6 = BeanDefinition(qualifier, InAppPermissionChecker::class, null, InstanceDefinitions(2, 10), kind, secondaryTypes)
        val factory6 = ScopedFactory(d6)
        module.declare(factory6)
        if (createAtStart) module.createEager(factory6)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory6, "<this>"), PermissionChecker::class)
        val d7 = BeanDefinition(qualifier, CrashPermissionChecker::class, null, InstanceDefinitions(2, 11), kind, secondaryTypes)
        val factory7 = ScopedFactory(d7)
        module.declare(factory7)
        if (createAtStart) module.createEager(factory7)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), PermissionChecker::class)
        // userPropertiesOptions is a KoinModuleLambda(23), not a ModuleConfigurator(23). Branch 23
        // of this class, which appends ClipboardService, is therefore not what
        // DefinitionHelpers.options receives for UserPropertiesImpl; that callback's effect comes
        // from KoinModuleLambda.
        val userPropertiesOptions = KoinModuleLambda(23)
        val d8 = BeanDefinition(qualifier, UserPropertiesImpl::class, null, SingletonDefinitions(2, 0), kind, secondaryTypes)
        val factory8 = ScopedFactory(d8)
        module.declare(factory8)
        if (createAtStart) module.createEager(factory8)
        DefinitionHelpers.options(KoinDefinition(module, factory8), userPropertiesOptions)
        // DefaultAnalyticsProvider, AttributionAnalyticsProvider, PushAnalyticsProvider and
        // ProfileAnalyticsProvider each bind both AnalyticsProvider and AppStartListener. Push and
        // Profile also put PushTokenListener or ProfileListener first in their arrays.
        val d9 = BeanDefinition(qualifier, DefaultAnalyticsProvider::class, null, SingletonDefinitions(2, 9), kind, secondaryTypes)
        val factory9 = ScopedFactory(d9)
        module.declare(factory9)
        if (createAtStart) module.createEager(factory9)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory9, "<this>"),
            arrayOf(AnalyticsProvider::class, AppStartListener::class)
        )
        val d10 = BeanDefinition(qualifier, AnalyticsConsentImpl::class, null, SingletonDefinitions(2, 10), kind, secondaryTypes)
        val factory10 = ScopedFactory(d10)
        module.declare(factory10)
        if (createAtStart) module.createEager(factory10)
        ChannelUtils.bindMany(DefinitionParamsFactory.definitionOf(module, factory10, "<this>"), arrayOf(AnalyticsConsent::class))
        val d11 = BeanDefinition(qualifier, AttributionAnalyticsProvider::class, null, SingletonDefinitions(2, 11), kind, secondaryTypes)
        val factory11 = ScopedFactory(d11)
        module.declare(factory11)
        if (createAtStart) module.createEager(factory11)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory11, "<this>"),
            arrayOf(AnalyticsProvider::class, AppStartListener::class)
        )
        val d12 = BeanDefinition(qualifier, PushAnalyticsProvider::class, null, SingletonDefinitions(2, 12), kind, secondaryTypes)
        val factory12 = ScopedFactory(d12)
        module.declare(factory12)
        if (createAtStart) module.createEager(factory12)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory12, "<this>"),
            arrayOf(PushTokenListener::class, AnalyticsProvider::class, AppStartListener::class)
        )
        val d13 = BeanDefinition(qualifier, ProfileAnalyticsProvider::class, null, SingletonDefinitions(2, 13), kind, secondaryTypes)
        val factory13 = ScopedFactory(d13)
        module.declare(factory13)
        if (createAtStart) module.createEager(factory13)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory13, "<this>"),
            arrayOf(ProfileListener::class, AnalyticsProvider::class, AppStartListener::class)
        )
        val d14 = BeanDefinition(qualifier, MarketingCampaignImpl::class, null, SingletonDefinitions(2, 14), kind, secondaryTypes)
        val factory14 = ScopedFactory(d14)
        module.declare(factory14)
        if (createAtStart) module.createEager(factory14)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory14, "<this>"), MarketingCampaign::class)
        // MarketingCampaignFallback is a second definition bound to MarketingCampaign, alongside
        // MarketingCampaignImpl declared just before it.
        val d15 = BeanDefinition(qualifier, MarketingCampaignFallback::class, null, SingletonDefinitions(2, 15), kind, secondaryTypes)
        val factory15 = ScopedFactory(d15)
        module.declare(factory15)
        if (createAtStart) module.createEager(factory15)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory15, "<this>"), MarketingCampaign::class)
        // PushTokenStore uses a DefinitionDispatcher argument and gets no bind. The KoinDefinition
        // built afterwards is not kept.
        val d16 = BeanDefinition(qualifier, PushTokenStore::class, null, DefinitionDispatcher(7), kind, secondaryTypes)
        val factory16 = ScopedFactory(d16)
        module.declare(factory16)
        if (createAtStart) module.createEager(factory16)
        KoinDefinition(module, factory16)
        // AdAnalyticsProvider and EventAnalyticsProvider bind only AnalyticsProvider, bringing
        // that type's count in this method to six.
        val d17 = BeanDefinition(qualifier, AdAnalyticsProvider::class, null, SingletonDefinitions(2, 16), kind, secondaryTypes)
        val factory17 = ScopedFactory(d17)
        module.declare(factory17)
        if (createAtStart) module.createEager(factory17)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory17, "<this>"), AnalyticsProvider::class)
        val d18 = BeanDefinition(qualifier, EventAnalyticsProvider::class, null, SingletonDefinitions(2, 17), kind, secondaryTypes)
        val factory18 = ScopedFactory(d18)
        module.declare(factory18)
        if (createAtStart) module.createEager(factory18)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory18, "<this>"), AnalyticsProvider::class)
        // referrerOptions is a KoinModuleLambda(24), not this class's keyValue branch.
        // definition19 is kept in a local so that the same handle receives first the options
        // callback and then the InstallReferrer binding.
        val referrerOptions = KoinModuleLambda(24)
        val d19 = BeanDefinition(qualifier, InstallReferrerImpl::class, null, SingletonDefinitions(2, 1), kind, secondaryTypes)
        val factory19 = ScopedFactory(d19)
        module.declare(factory19)
        if (createAtStart) module.createEager(factory19)
        val definition19 = KoinDefinition(module, factory19)
        DefinitionHelpers.options(definition19, referrerOptions)
        ChannelUtils.bind(definition19, InstallReferrer::class)
        // EventsFlowImpl uses a DefinitionDispatcher argument and a KoinDefinition handle for its
        // EventsFlow binding, like CompositeEventsUseCase above.
        val d20 = BeanDefinition(qualifier, EventsFlowImpl::class, null, DefinitionDispatcher(8), kind, secondaryTypes)
        val factory20 = ScopedFactory(d20)
        module.declare(factory20)
        if (createAtStart) module.createEager(factory20)
        ChannelUtils.bind(KoinDefinition(module, factory20), EventsFlow::class)
        val d21 = BeanDefinition(qualifier, AnalyticsUserImpl::class, null, SingletonDefinitions(2, 2), kind, secondaryTypes)
        val factory21 = ScopedFactory(d21)
        module.declare(factory21)
        if (createAtStart) module.createEager(factory21)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory21, "<this>"), AnalyticsUser::class)
        val d22 = BeanDefinition(qualifier, InAppReviewImpl::class, null, SingletonDefinitions(2, 3), kind, secondaryTypes)
        val factory22 = ScopedFactory(d22)
        module.declare(factory22)
        if (createAtStart) module.createEager(factory22)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory22, "<this>"), InAppReview::class)
        val d23 = BeanDefinition(qualifier, MetricsCollectorImpl::class, null, SingletonDefinitions(2, 4), kind, secondaryTypes)
        val factory23 = ScopedFactory(d23)
        module.declare(factory23)
        if (createAtStart) module.createEager(factory23)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory23, "<this>"), MetricsCollector::class)
        // PerformanceMonitor is declared with no bind, so it gets no extra type from this method.
        val d24 = BeanDefinition(qualifier, PerformanceMonitor::class, null, SingletonDefinitions(2, 5), kind, secondaryTypes)
        val factory24 = ScopedFactory(d24)
        module.declare(factory24)
        if (createAtStart) module.createEager(factory24)
        KoinDefinition(module, factory24)
        // ScreenTrackerImpl binds ScreenTracker and PermissionChecker, the fourth
        // PermissionChecker definition in this method.
        val d25 = BeanDefinition(qualifier, ScreenTrackerImpl::class, null, SingletonDefinitions(2, 6), kind, secondaryTypes)
        val factory25 = ScopedFactory(d25)
        module.declare(factory25)
        if (createAtStart) module.createEager(factory25)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory25, "<this>"),
            arrayOf(ScreenTracker::class, PermissionChecker::class)
        )
        val d26 = BeanDefinition(qualifier, InstallSourceImpl::class, null, SingletonDefinitions(2, 7), kind, secondaryTypes)
        val factory26 = ScopedFactory(d26)
        module.declare(factory26)
        if (createAtStart) module.createEager(factory26)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory26, "<this>"), InstallSource::class)
        // LaunchTrackerImpl binds LaunchTracker and InstallReferrer. Together with
        // InstallReferrerImpl, that gives two InstallReferrer definitions in this method.
        val d27 = BeanDefinition(qualifier, LaunchTrackerImpl::class, null, SingletonDefinitions(2, 8), kind, secondaryTypes)
        val factory27 = ScopedFactory(d27)
        module.declare(factory27)
        if (createAtStart) module.createEager(factory27)
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory27, "<this>"),
            arrayOf(LaunchTracker::class, InstallReferrer::class)
        )
        return Unit
    }

    /**
     * Index 19 lands here; registerAppModule uses it through notificationOptions. The first
     * assignment is overwritten at once by the second, which builds on the same intermediate list,
     * so only the final value is stored. For example, starting from [X], the result is [X,
     * NotificationSender::class, NotificationManager::class].
     */
    private fun bindNotificationTypes(arg: Any): Any {
        val beanDefinition = arg as BeanDefinition
        val withSender = beanDefinition.secondaryTypes + NotificationSender::class
        beanDefinition.secondaryTypes = withSender
        beanDefinition.secondaryTypes = withSender + NotificationManager::class
        return Unit
    }

    /**
     * Index 20 lands here; branch 11 uses it through tokenOptions. The intermediate list is stored
     * and then replaced by its extension. Starting from an empty list, the result is
     * [TokenStorage::class, AccessTokenSource::class], in that order.
     */
    private fun bindTokenStorageTypes(arg: Any): Any {
        val beanDefinition = arg as BeanDefinition
        val withStorage = beanDefinition.secondaryTypes + TokenStorage::class
        beanDefinition.secondaryTypes = withStorage
        beanDefinition.secondaryTypes = withStorage + AccessTokenSource::class
        return Unit
    }

    /**
     * Index 23 lands here; registerLocaleModule uses it through clipboardOptions. It appends
     * ClipboardService::class to the existing secondaryTypes and stores the result.
     */
    private fun bindClipboardService(arg: Any): Any {
        val beanDefinition = arg as BeanDefinition
        beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + ClipboardService::class
        return Unit
    }

    /**
     * Index 26 lands here; registerEventModule uses it through storageOptions for
     * LocalStorageImpl. It appends LocalStorage::class to secondaryTypes.
     */
    private fun bindLocalStorage(arg: Any): Any {
        val beanDefinition = arg as BeanDefinition
        beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + LocalStorage::class
        return Unit
    }

    /**
     * Index 24 lands here; registerLocaleModule uses it through keyValueOptions for
     * KeyValueStoreImpl. It appends KeyValueStore::class to secondaryTypes.
     */
    private fun bindKeyValueStore(arg: Any): Any {
        val beanDefinition = arg as BeanDefinition
        beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + KeyValueStore::class
        return Unit
    }

    /**
     * Index 27 lands here. It declares two singletons: AppLoggerImpl bound to AppLogger, and
     * LogWriter, which uses a DefinitionDispatcher argument and gets no bind.
     */
    private fun registerLoggingModule(arg: Any): Any {
        val module = arg as KoinModule
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, AppLoggerImpl::class, null, DependencyDefinitions(2, 13), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), AppLogger::class)
        val d2 = BeanDefinition(qualifier, LogWriter::class, null, DefinitionDispatcher(19), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        KoinDefinition(module, factory2)
        return Unit
    }

    /**
     * Index 28 lands here. It declares two singletons: TranslationsImpl, whose extra types depend
     * on the ModuleLambdas(0) option callback, and TranslationLoaderImpl bound to two types. No
     * further module is included.
     */
    private fun registerTranslationModule(arg: Any): Any {
        val module = arg as KoinModule
        // translationOptions is a ModuleLambdas instance, not a ModuleConfigurator, so none of
        // this class's editing branches is what runs for TranslationsImpl. It is created before
        // any definition exists.
        val translationOptions = ModuleLambdas(0)
        val qualifier = Qualifiers.rootScope
        val kind = BeanKind.Singleton
        val secondaryTypes = EmptyList.instance
        val d1 = BeanDefinition(qualifier, TranslationsImpl::class, null, DependencyDefinitions(2, 15), kind, secondaryTypes)
        val factory1 = ScopedFactory(d1)
        module.declare(factory1)
        val createAtStart = module.createAtStart
        if (createAtStart) module.createEager(factory1)
        DefinitionHelpers.options(KoinDefinition(module, factory1), translationOptions)
        val d2 = BeanDefinition(qualifier, TranslationLoaderImpl::class, null, DependencyDefinitions(2, 16), kind, secondaryTypes)
        val factory2 = ScopedFactory(d2)
        module.declare(factory2)
        if (createAtStart) module.createEager(factory2)
        // TranslationLoaderImpl binds TranslationLoader and PermissionChecker, one of the seven
        // PermissionChecker bindings in this class.
        ChannelUtils.bindMany(
            DefinitionParamsFactory.definitionOf(module, factory2, "<this>"),
            arrayOf(TranslationLoader::class, PermissionChecker::class)
        )
        return Unit
    }

    /**
     * The whole dispatch is one when on moduleIndex. Indices with a private method delegate to it;
     * the rest are written inline. The returned value is Unit, except for indices 1 and 25, which
     * return whatever DependencyModules.declareDefinitions or AppModule.configure returns. p1 is
     * never checked beforehand; each branch casts it to the type it needs.
     */
    override fun invoke(p1: Any): Any {
        return when (moduleIndex) {
            // Index 0 declares seven singletons, each built from a ModuleFactories argument and
            // bound to one type: VersionHolder to VersionSource, PaymentCoordinator to
            // PaymentFlow, StatusRepository to StatusSource, RobotUserViewModel2 to
            // StoryPreviewController, DeviceInfoProvider to AnalyticsTracker2, ScreenPresenter to
            // RoutingService, and ReportSender to LocaleProvider.
            0 -> {
                val module = p1 as KoinModule
                val definition = ModuleFactories(2, 13)
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                // Unlike the other branches, this one holds each factory argument, implementation
                // class and bound type in its own local before use. The steps and their order are
                // the same as elsewhere.
                val kClass = VersionHolder::class
                val d1 = BeanDefinition(qualifier, kClass, null, definition, kind, secondaryTypes)
                val factory = ScopedFactory(d1)
                module.declare(factory)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory)
                // instanceFactory holds a KClass, the type handed to bind, not a factory object.
                // The same holds for instanceFactory2 through instanceFactory7.
                val instanceFactory = VersionSource::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory, "<this>"), instanceFactory)
                val definition2 = ModuleFactories(2, 16)
                val kClass2 = PaymentCoordinator::class
                val d2 = BeanDefinition(qualifier, kClass2, null, definition2, kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                val instanceFactory2 = PaymentFlow::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), instanceFactory2)
                val definition3 = ModuleFactories(2, 19)
                val kClass3 = StatusRepository::class
                val d3 = BeanDefinition(qualifier, kClass3, null, definition3, kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                val instanceFactory3 = StatusSource::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory3, "<this>"), instanceFactory3)
                val definition4 = ModuleFactories(2, 22)
                val kClass4 = RobotUserViewModel2::class
                val d4 = BeanDefinition(qualifier, kClass4, null, definition4, kind, secondaryTypes)
                val factory4 = ScopedFactory(d4)
                module.declare(factory4)
                if (createAtStart) module.createEager(factory4)
                val instanceFactory4 = StoryPreviewController::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory4, "<this>"), instanceFactory4)
                val definition5 = ModuleFactories(2, 24)
                val kClass5 = DeviceInfoProvider::class
                val d5 = BeanDefinition(qualifier, kClass5, null, definition5, kind, secondaryTypes)
                val factory5 = ScopedFactory(d5)
                module.declare(factory5)
                if (createAtStart) module.createEager(factory5)
                val instanceFactory5 = AnalyticsTracker2::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), instanceFactory5)
                val definition6 = ModuleFactories(2, 26)
                val kClass6 = ScreenPresenter::class
                val d6 = BeanDefinition(qualifier, kClass6, null, definition6, kind, secondaryTypes)
                val factory6 = ScopedFactory(d6)
                module.declare(factory6)
                if (createAtStart) module.createEager(factory6)
                val instanceFactory6 = RoutingService::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory6, "<this>"), instanceFactory6)
                val definition7 = ModuleFactories(2, 28)
                val kClass7 = ReportSender::class
                val d7 = BeanDefinition(qualifier, kClass7, null, definition7, kind, secondaryTypes)
                val factory7 = ScopedFactory(d7)
                module.declare(factory7)
                if (createAtStart) module.createEager(factory7)
                val instanceFactory7 = LocaleProvider::class
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory7, "<this>"), instanceFactory7)
                Unit
            }

            // Index 1 hands the cast module to DependencyModules.declareDefinitions and returns
            // that call's result as invoke's result.
            1 -> {
                DependencyModules.declareDefinitions(p1 as KoinModule)
            }

            // Index 2 declares fourteen factories and four singletons. The kind local here is
            // BeanKind.Factory, so mappers and formatters use FactoryWrapper and never reach
            // createEager. ChartCacheImpl, CandleCacheImpl, TickCacheImpl and SymbolCacheImpl
            // switch to singletonKind and ScopedFactory.
            2 -> {
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Factory
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, AmountFormatter::class, null, DependencyDefinitions(2, 0), kind, secondaryTypes)
                val factory1 = FactoryWrapper(d1, 0)
                module.declare(factory1)
                // The five formatter factories (AmountFormatter through DurationFormatter) are
                // declared with no bind. Their KoinDefinition handles are built and not kept.
                KoinDefinition(module, factory1)
                val d2 = BeanDefinition(qualifier, DateFormatter::class, null, DependencyDefinitions(2, 1), kind, secondaryTypes)
                val factory2 = FactoryWrapper(d2, 0)
                module.declare(factory2)
                KoinDefinition(module, factory2)
                val d3 = BeanDefinition(qualifier, PercentFormatter::class, null, DependencyDefinitions(2, 2), kind, secondaryTypes)
                val factory3 = FactoryWrapper(d3, 0)
                module.declare(factory3)
                KoinDefinition(module, factory3)
                val d4 = BeanDefinition(qualifier, CurrencyFormatter::class, null, DependencyDefinitions(2, 3), kind, secondaryTypes)
                val factory4 = FactoryWrapper(d4, 0)
                module.declare(factory4)
                KoinDefinition(module, factory4)
                val d5 = BeanDefinition(qualifier, DurationFormatter::class, null, DependencyDefinitions(2, 4), kind, secondaryTypes)
                val factory5 = FactoryWrapper(d5, 0)
                module.declare(factory5)
                KoinDefinition(module, factory5)
                val d6 = BeanDefinition(qualifier, PriceMapperImpl::class, null, DependencyDefinitions(2, 5), kind, secondaryTypes)
                val factory6 = FactoryWrapper(d6, 0)
                module.declare(factory6)
                ChannelUtils.bind(KoinDefinition(module, factory6), PriceMapper::class)
                val d7 = BeanDefinition(qualifier, QuoteMapperImpl::class, null, DependencyDefinitions(2, 6), kind, secondaryTypes)
                val factory7 = FactoryWrapper(d7, 0)
                module.declare(factory7)
                ChannelUtils.bind(KoinDefinition(module, factory7), QuoteMapper::class)
                val d8 = BeanDefinition(qualifier, BalanceMapperImpl::class, null, DependencyDefinitions(2, 7), kind, secondaryTypes)
                val factory8 = FactoryWrapper(d8, 0)
                module.declare(factory8)
                ChannelUtils.bind(KoinDefinition(module, factory8), BalanceMapper::class)
                val d9 = BeanDefinition(qualifier, ProfitMapperImpl::class, null, DependencyDefinitions(2, 8), kind, secondaryTypes)
                val factory9 = FactoryWrapper(d9, 0)
                module.declare(factory9)
                ChannelUtils.bind(KoinDefinition(module, factory9), ProfitMapper::class)
                val d10 = BeanDefinition(qualifier, OrderMapperImpl::class, null, FactoryDefinitions(2, 25), kind, secondaryTypes)
                val factory10 = FactoryWrapper(d10, 0)
                module.declare(factory10)
                ChannelUtils.bind(KoinDefinition(module, factory10), OrderMapper::class)
                // singletonKind is a separate local, so kind still holds BeanKind.Factory for the
                // mappers declared after the caches.
                val singletonKind = BeanKind.Singleton
                val d11 = BeanDefinition(qualifier, ChartCacheImpl::class, null, DependencyDefinitions(2, 9), singletonKind, secondaryTypes)
                val factory11 = ScopedFactory(d11)
                module.declare(factory11)
                // createAtStart is read only here, because the factory definitions before this
                // point never consult it.
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory11)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory11, "<this>"), ChartCache::class)
                val d12 = BeanDefinition(qualifier, CandleCacheImpl::class, null, DependencyDefinitions(2, 10), singletonKind, secondaryTypes)
                val factory12 = ScopedFactory(d12)
                module.declare(factory12)
                if (createAtStart) module.createEager(factory12)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory12, "<this>"), CandleCache::class)
                val d13 = BeanDefinition(qualifier, TickCacheImpl::class, null, DependencyDefinitions(2, 11), singletonKind, secondaryTypes)
                val factory13 = ScopedFactory(d13)
                module.declare(factory13)
                if (createAtStart) module.createEager(factory13)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory13, "<this>"), TickCache::class)
                val d14 = BeanDefinition(qualifier, SymbolCacheImpl::class, null, DependencyDefinitions(2, 12), singletonKind, secondaryTypes)
                val factory14 = ScopedFactory(d14)
                module.declare(factory14)
                if (createAtStart) module.createEager(factory14)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory14, "<this>"), SymbolCache::class)
                // TradeMapperImpl through SignalMapperImpl use kind again, which is still
                // BeanKind.Factory. They are wrapped in FactoryWrapper and skip the eager check
                // like the earlier mappers.
                val d15 = BeanDefinition(qualifier, TradeMapperImpl::class, null, FactoryDefinitions(2, 26), kind, secondaryTypes)
                val factory15 = FactoryWrapper(d15, 0)
                module.declare(factory15)
                ChannelUtils.bind(KoinDefinition(module, factory15), TradeMapper::class)
                val d16 = BeanDefinition(qualifier, PositionMapperImpl::class, null, FactoryDefinitions(2, 27), kind, secondaryTypes)
                val factory16 = FactoryWrapper(d16, 0)
                module.declare(factory16)
                ChannelUtils.bind(KoinDefinition(module, factory16), PositionMapper::class)
                val d17 = BeanDefinition(qualifier, HistoryMapperImpl::class, null, FactoryDefinitions(2, 28), kind, secondaryTypes)
                val factory17 = FactoryWrapper(d17, 0)
                module.declare(factory17)
                ChannelUtils.bind(KoinDefinition(module, factory17), HistoryMapper::class)
                val d18 = BeanDefinition(qualifier, SignalMapperImpl::class, null, FactoryDefinitions(2, 29), kind, secondaryTypes)
                val factory18 = FactoryWrapper(d18, 0)
                module.declare(factory18)
                ChannelUtils.bind(KoinDefinition(module, factory18), SignalMapper::class)
                Unit
            }

            // Index 3 declares twenty-two singletons. Thirteen are bound to an interface. The
            // other nine are declared with no bind: the socket and web-socket classes,
            // ResponseValidator, DepositMadeRawUseCase, ConnectionMonitor and FeedRepository.
            // Factory arguments come from ServiceDefinitionFactory and ServiceFactory2 pairs.
            3 -> {
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, ApiBaseUrlResolver::class, null, ServiceDefinitionFactory(2, 5), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), BaseUrlProvider::class)
                // PlatformWebSocketViewModel, SocketReconnector, SocketMessageParser,
                // SocketEventBus, ResponseValidator and DepositMadeRawUseCase run one after
                // another, each declared and eager-checked with a KoinDefinition that is built and
                // not kept.
                val d2 = BeanDefinition(qualifier, PlatformWebSocketViewModel::class, null, ServiceDefinitionFactory(2, 9), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                KoinDefinition(module, factory2)
                val d3 = BeanDefinition(qualifier, SocketReconnector::class, null, ServiceDefinitionFactory(2, 10), kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                KoinDefinition(module, factory3)
                val d4 = BeanDefinition(qualifier, SocketMessageParser::class, null, ServiceDefinitionFactory(2, 11), kind, secondaryTypes)
                val factory4 = ScopedFactory(d4)
                module.declare(factory4)
                if (createAtStart) module.createEager(factory4)
                KoinDefinition(module, factory4)
                val d5 = BeanDefinition(qualifier, SocketEventBus::class, null, ServiceDefinitionFactory(2, 12), kind, secondaryTypes)
                val factory5 = ScopedFactory(d5)
                module.declare(factory5)
                if (createAtStart) module.createEager(factory5)
                KoinDefinition(module, factory5)
                val d6 = BeanDefinition(qualifier, ResponseValidator::class, null, ServiceDefinitionFactory(2, 13), kind, secondaryTypes)
                val factory6 = ScopedFactory(d6)
                module.declare(factory6)
                if (createAtStart) module.createEager(factory6)
                KoinDefinition(module, factory6)
                val d7 = BeanDefinition(qualifier, DepositMadeRawUseCase::class, null, ServiceDefinitionFactory(2, 14), kind, secondaryTypes)
                val factory7 = ScopedFactory(d7)
                module.declare(factory7)
                if (createAtStart) module.createEager(factory7)
                KoinDefinition(module, factory7)
                val d8 = BeanDefinition(qualifier, DepositMadeViewModel::class, null, ServiceDefinitionFactory(2, 15), kind, secondaryTypes)
                val factory8 = ScopedFactory(d8)
                module.declare(factory8)
                if (createAtStart) module.createEager(factory8)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory8, "<this>"), DepositMadeContract::class)
                val d9 = BeanDefinition(qualifier, ConnectionMonitor::class, null, ServiceDefinitionFactory(2, 16), kind, secondaryTypes)
                val factory9 = ScopedFactory(d9)
                module.declare(factory9)
                if (createAtStart) module.createEager(factory9)
                KoinDefinition(module, factory9)
                val d10 = BeanDefinition(qualifier, NetworkStateImpl::class, null, ServiceFactory2(2, 25), kind, secondaryTypes)
                val factory10 = ScopedFactory(d10)
                module.declare(factory10)
                if (createAtStart) module.createEager(factory10)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory10, "<this>"), NetworkState::class)
                val d11 = BeanDefinition(qualifier, CacheStoreImpl::class, null, ServiceFactory2(2, 26), kind, secondaryTypes)
                val factory11 = ScopedFactory(d11)
                module.declare(factory11)
                if (createAtStart) module.createEager(factory11)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory11, "<this>"), CacheStore::class)
                val d12 = BeanDefinition(qualifier, AssetsViewModel::class, null, ServiceFactory2(2, 27), kind, secondaryTypes)
                val factory12 = ScopedFactory(d12)
                module.declare(factory12)
                if (createAtStart) module.createEager(factory12)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory12, "<this>"), AssetsUseCase::class)
                val d13 = BeanDefinition(qualifier, FeedRepository::class, null, ServiceFactory2(2, 28), kind, secondaryTypes)
                val factory13 = ScopedFactory(d13)
                module.declare(factory13)
                if (createAtStart) module.createEager(factory13)
                KoinDefinition(module, factory13)
                val d14 = BeanDefinition(qualifier, DeviceInfoImpl::class, null, ServiceFactory2(2, 29), kind, secondaryTypes)
                val factory14 = ScopedFactory(d14)
                module.declare(factory14)
                if (createAtStart) module.createEager(factory14)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory14, "<this>"), DeviceInfo::class)
                val d15 = BeanDefinition(qualifier, ResetDemoBalanceUseCaseImpl::class, null, ServiceDefinitionFactory(2, 0), kind, secondaryTypes)
                val factory15 = ScopedFactory(d15)
                module.declare(factory15)
                if (createAtStart) module.createEager(factory15)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory15, "<this>"), ResetDemoBalanceUseCase::class)
                val d16 = BeanDefinition(qualifier, WebSocketViewModel::class, null, ServiceDefinitionFactory(2, 1), kind, secondaryTypes)
                val factory16 = ScopedFactory(d16)
                module.declare(factory16)
                if (createAtStart) module.createEager(factory16)
                KoinDefinition(module, factory16)
                // RobotPolicyImpl, RobotValidatorImpl and RobotSchedulerImpl bind the same
                // interfaces that registerRobotModule binds to its Defaults classes.
                val d17 = BeanDefinition(qualifier, RobotPolicyImpl::class, null, ServiceDefinitionFactory(2, 2), kind, secondaryTypes)
                val factory17 = ScopedFactory(d17)
                module.declare(factory17)
                if (createAtStart) module.createEager(factory17)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory17, "<this>"), RobotPolicy::class)
                val d18 = BeanDefinition(qualifier, RobotValidatorImpl::class, null, ServiceDefinitionFactory(2, 3), kind, secondaryTypes)
                val factory18 = ScopedFactory(d18)
                module.declare(factory18)
                if (createAtStart) module.createEager(factory18)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory18, "<this>"), RobotValidator::class)
                val d19 = BeanDefinition(qualifier, RobotSchedulerImpl::class, null, ServiceDefinitionFactory(2, 4), kind, secondaryTypes)
                val factory19 = ScopedFactory(d19)
                module.declare(factory19)
                if (createAtStart) module.createEager(factory19)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory19, "<this>"), RobotScheduler::class)
                val d20 = BeanDefinition(qualifier, UserSettingsImpl::class, null, ServiceDefinitionFactory(2, 6), kind, secondaryTypes)
                val factory20 = ScopedFactory(d20)
                module.declare(factory20)
                if (createAtStart) module.createEager(factory20)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory20, "<this>"), UserSettings::class)
                val d21 = BeanDefinition(qualifier, AuthTokenStore::class, null, ServiceDefinitionFactory(2, 7), kind, secondaryTypes)
                val factory21 = ScopedFactory(d21)
                module.declare(factory21)
                if (createAtStart) module.createEager(factory21)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory21, "<this>"), AuthTokenProvider2::class)
                val d22 = BeanDefinition(qualifier, ScreenLImpl::class, null, ServiceDefinitionFactory(2, 8), kind, secondaryTypes)
                val factory22 = ScopedFactory(d22)
                module.declare(factory22)
                if (createAtStart) module.createEager(factory22)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory22, "<this>"), ScreenL::class)
                Unit
            }

            // Index 4 declares three singletons. SessionManagerImpl is bound to SessionManager,
            // SettingsViewModel to SettingsContract, and SettingsViewModel2 to SettingsContract2.
            4 -> {
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, SessionManagerImpl::class, null, ServiceFactory2(2, 2), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), SessionManager::class)
                val d2 = BeanDefinition(qualifier, SettingsViewModel::class, null, ServiceFactory2(2, 4), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), SettingsContract::class)
                val kClass3 = SettingsViewModel2::class
                val d3 = BeanDefinition(qualifier, kClass3, null, ServiceFactory2(2, 6), kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                val definition3 = DefinitionParamsFactory.definitionOf(module, factory3, "<this>")
                // As in registerRobotModule, the key is stored under the implementation class
                // after definitionOf and before bind. Here KeyRegistry.keys is used directly,
                // without a local alias.
                KeyRegistry.keys.put(SettingsViewModel2::class, DefinitionHelpers.createKey(kClass3, d3.qualifier, qualifier))
                ChannelUtils.bind(definition3, SettingsContract2::class)
                Unit
            }

            // Index 5 declares three singletons: ApiHttpClient with no bind, TimeSyncServiceImpl
            // bound to TimeSyncService, and HeadersProvider, which gets both an option callback
            // and a binding. It then includes a module built from KoinModuleLambda(6).
            5 -> {
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, ApiHttpClient::class, null, ServiceDefinitionFactory(2, 20), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                KoinDefinition(module, factory1)
                val d2 = BeanDefinition(qualifier, TimeSyncServiceImpl::class, null, ServiceDefinitionFactory(2, 22), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), TimeSyncService::class)
                // headersOptions uses index 17. Given HeadersProvider's BeanDefinition, that
                // branch overwrites its qualifier field with OurBackendQualifier.instance,
                // replacing whatever value the constructor left there.
                val headersOptions = ModuleConfigurator(17)
                val d3 = BeanDefinition(qualifier, HeadersProvider::class, null, ServiceDefinitionFactory(2, 18), kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                val definition3 = KoinDefinition(module, factory3)
                DefinitionHelpers.options(definition3, headersOptions)
                // definition3 is shared so that the options call comes first and the
                // RequestHeaders binding is attached to the same handle after it.
                ChannelUtils.bind(definition3, RequestHeaders::class)
                module.includes(KModule.module(KoinModuleLambda(6)))
                Unit
            }

            // Index 6 declares four singletons, each bound to a type: StoriesViewModel to
            // FlowSink, StoryCoverFactory to both StoryImageLoader and ImagePrefetcher,
            // StoryPagerViewModel to ThemeProvider, and StoryStorageImpl to StoryStorage.
            6 -> {
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, StoriesViewModel::class, null, ServiceDefinitionFactory(2, 19), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), FlowSink::class)
                val d2 = BeanDefinition(qualifier, StoryCoverFactory::class, null, ServiceDefinitionFactory(2, 21), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                ChannelUtils.bindMany(
                    DefinitionParamsFactory.definitionOf(module, factory2, "<this>"),
                    arrayOf(StoryImageLoader::class, ImagePrefetcher::class)
                )
                val d3 = BeanDefinition(qualifier, StoryPagerViewModel::class, null, ServiceDefinitionFactory(2, 23), kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory3, "<this>"), ThemeProvider::class)
                val d4 = BeanDefinition(qualifier, StoryStorageImpl::class, null, ServiceDefinitionFactory(2, 24), kind, secondaryTypes)
                val factory4 = ScopedFactory(d4)
                module.declare(factory4)
                if (createAtStart) module.createEager(factory4)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory4, "<this>"), StoryStorage::class)
                Unit
            }

            // Index 7 declares five singletons, each bound to its own interface, and one factory,
            // WidgetPresenter, then includes a module built from KoinModuleLambda(4). The factory
            // skips the eager check and gets no bind.
            7 -> {
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, TutorialManagerImpl::class, null, ServiceDefinitionFactory(2, 26), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), TutorialManager::class)
                val d2 = BeanDefinition(qualifier, TooltipManagerImpl::class, null, ServiceDefinitionFactory(2, 28), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), TooltipManager::class)
                val d3 = BeanDefinition(qualifier, CurrentStateViewModel::class, null, ModuleFactories(2, 0), kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory3, "<this>"), CurrentStateContract::class)
                val d4 = BeanDefinition(qualifier, UpdateCheckerImpl::class, null, ModuleFactories(2, 2), kind, secondaryTypes)
                val factory4 = ScopedFactory(d4)
                module.declare(factory4)
                if (createAtStart) module.createEager(factory4)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory4, "<this>"), UpdateChecker::class)
                val d5 = BeanDefinition(qualifier, FeatureFlagsImpl::class, null, ModuleFactories(2, 4), kind, secondaryTypes)
                val factory5 = ScopedFactory(d5)
                module.declare(factory5)
                if (createAtStart) module.createEager(factory5)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory5, "<this>"), FeatureFlags::class)
                // WidgetPresenter passes BeanKind.Factory inline instead of through a local and is
                // wrapped in FactoryWrapper with a 0 argument, as every Factory-kind definition
                // here is.
                val d6 = BeanDefinition(qualifier, WidgetPresenter::class, null, ServiceDefinitionFactory(2, 25), BeanKind.Factory, secondaryTypes)
                val factory6 = FactoryWrapper(d6, 0)
                module.declare(factory6)
                KoinDefinition(module, factory6)
                // The include comes after all six local declarations, the same ordering as the
                // other builders that include a module.
                module.includes(KModule.module(KoinModuleLambda(4)))
                Unit
            }

            // Indices 8 to 10, 12 to 16, 19, 20, 22 to 24 and 26 to 28 delegate to the private
            // methods above. Each method does its own cast of p1 and returns Unit.
            8 -> registerEventModule(p1)
            9 -> registerAppModule(p1)
            10 -> registerLocaleModule(p1)
            // Index 11 declares three singletons, includes DefinitionLambdaX2.instance, and
            // returns Unit. TokenStorageImpl gets its extra types only through tokenOptions.
            11 -> {
                val module = p1 as KoinModule
                // tokenOptions uses index 20, which routes to bindTokenStorageTypes. For an empty
                // list it leaves [TokenStorage::class, AccessTokenSource::class].
                val tokenOptions = ModuleConfigurator(20)
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, TokenStorageImpl::class, null, ServiceDefinitionFactory(2, 17), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                DefinitionHelpers.options(KoinDefinition(module, factory1), tokenOptions)
                val d2 = BeanDefinition(qualifier, MigrationImpl::class, null, DefinitionDispatcher(13), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                // MigrationImpl and MigrationExecutor use DefinitionDispatcher arguments and
                // bindMany with one-element arrays. MigrationExecutor is bound to
                // PermissionChecker rather than to a migration type.
                ChannelUtils.bindMany(KoinDefinition(module, factory2), arrayOf(Migration::class))
                val d3 = BeanDefinition(qualifier, MigrationExecutor::class, null, DefinitionDispatcher(17), kind, secondaryTypes)
                val factory3 = ScopedFactory(d3)
                module.declare(factory3)
                if (createAtStart) module.createEager(factory3)
                ChannelUtils.bindMany(KoinDefinition(module, factory3), arrayOf(PermissionChecker::class))
                // The include uses the existing DefinitionLambdaX2.instance object and runs after
                // all three declarations.
                module.includes(DefinitionLambdaX2.instance)
                Unit
            }

            12 -> registerRepositoryModule(p1)
            13 -> registerRobotModule(p1)
            14 -> registerRobotHistoryModule(p1)
            15 -> registerGuideModule(p1)
            16 -> registerProfileModule(p1)
            // Index 17 edits a definition rather than a module. headersOptions in branch 5 uses
            // it. It replaces the qualifier field outright, so a qualifier set earlier is lost.
            17 -> {
                (p1 as BeanDefinition).qualifier = OurBackendQualifier.instance
                Unit
            }

            // Index 18, used by loggerOptions in registerEventModule, appends EventLogger::class
            // to the existing secondaryTypes and stores the result back.
            18 -> {
                val beanDefinition = p1 as BeanDefinition
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + EventLogger::class
                Unit
            }

            // Indices 19 and 20 each append two types in a fixed order; see the two private
            // methods for worked results.
            19 -> bindNotificationTypes(p1)
            20 -> bindTokenStorageTypes(p1)
            // Index 21 sets isEager on the definition itself. Nothing in this class reads that
            // flag; the builders' eager step goes through module.createEager instead.
            21 -> {
                (p1 as BeanDefinition).isEager = true
                Unit
            }

            22 -> registerAnalyticsModule(p1)
            23 -> bindClipboardService(p1)
            24 -> bindKeyValueStore(p1)
            // Index 25 hands the cast module to AppModule.configure and returns that call's result
            // unchanged.
            25 -> AppModule.configure(p1 as KoinModule)
            26 -> bindLocalStorage(p1)
            27 -> registerLoggingModule(p1)
            28 -> registerTranslationModule(p1)
            else -> {
                // Any index outside 0 to 28 lands here, including 29 and every negative value. It
                // declares two singletons: UrlLauncherAndroid bound to DepositRepository, and
                // SendEmailUseCase bound to Clock3. Both are built from DependencyDefinitions
                // arguments.
                val module = p1 as KoinModule
                val qualifier = Qualifiers.rootScope
                val kind = BeanKind.Singleton
                val secondaryTypes = EmptyList.instance
                val d1 = BeanDefinition(qualifier, UrlLauncherAndroid::class, null, DependencyDefinitions(2, 17), kind, secondaryTypes)
                val factory1 = ScopedFactory(d1)
                module.declare(factory1)
                val createAtStart = module.createAtStart
                if (createAtStart) module.createEager(factory1)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory1, "<this>"), DepositRepository::class)
                val d2 = BeanDefinition(qualifier, SendEmailUseCase::class, null, DependencyDefinitions(2, 18), kind, secondaryTypes)
                val factory2 = ScopedFactory(d2)
                module.declare(factory2)
                if (createAtStart) module.createEager(factory2)
                ChannelUtils.bind(DefinitionParamsFactory.definitionOf(module, factory2, "<this>"), Clock3::class)
                Unit
            }
        }
    }
}
