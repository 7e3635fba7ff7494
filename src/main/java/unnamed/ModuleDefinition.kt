/*
 * Builds one dependency object per call from an integer chosen at construction time, acting as a
 * two-argument factory function. `invoke` casts its two untyped arguments to a `DefinitionScope`
 * and `DefinitionParameters`, then branches on `definitionIndex`. Most branches fetch
 * collaborators from the scope by class and pass them positionally into one constructor. Three
 * branches also attach a flow-backed state to the new holder through `FlowState.stateIn`, using
 * one shared start policy. No state survives between calls, so each call builds a fresh object
 * from whatever the scope returns at that moment.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.jvm.internal.Lambda

/**
 * Extends `Lambda` with arity 2 and implements `Function2`, so an instance can be handed anywhere
 * a two-argument function returning `Any` is expected. One class covers every definition; only the
 * stored index differs between instances.
 */
class ModuleDefinition(
    @JvmField val definitionIndex: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    /**
     * Both arguments must be non-null and of the cast types, otherwise the casts below fail before
     * any object is built. The return type is `Any`, so callers must cast the result to the type
     * of the chosen branch themselves.
     */
    override fun invoke(
        passedScope: Any?,
        passedParameters: Any?
    ): Any {
        // Read once before branching but used only by branches 0, 28 and `else`, where it is
        // passed to `FlowState.stateIn`.
        val startPolicy = StartPolicies.DEFAULT
        val scope = passedScope as DefinitionScope
        val parameters = passedParameters as DefinitionParameters

        // Каждый индекс представляет один `single { ... }` из исходных модулей

        return when (definitionIndex) {
            0 -> {
                // Lookups go through the scope by class with both extra arguments null, and each
                // result is cast immediately; a scope entry of another type fails here instead of
                // inside the constructor.
                val configUseCase = scope.get(ConfigUseCase::class, null, null) as ConfigUseCase
                val holder: ConfigStateHolder = DefaultConfigStateHolder()
                // The downcast to `ConfigUseCaseImpl` makes this branch depend on that concrete
                // class: any other `ConfigUseCase` implementation from the scope fails the cast.
                // The config flow passes through `holder.mapConfig` and then `FlowOps.wrap` before
                // it becomes a state source.
                val configFlow = FlowOps.wrap(holder.mapConfig((configUseCase as ConfigUseCaseImpl).configFlow()))
                // Attaches the mapped flow to the holder's own scope with the shared start policy
                // and an initial `ConfigState(null)`. The value returned by `stateIn` is not kept;
                // the branch yields the holder itself.
                FlowState.stateIn(MappingFlow(configFlow, 16), holder.stateScope(), startPolicy, ConfigState(null))
                holder
            }
            1 -> {
                val configUseCase = scope.get(ConfigUseCase::class, null, null) as ConfigUseCase
                // Despite the variable name, the object fetched here is the scope's
                // `AuthTokenProvider`, and it is passed as the second constructor argument.
                val logoutUseCase = scope.get(AuthTokenProvider::class, null, null) as AuthTokenProvider
                CreateAuthTokenUseCase(configUseCase, logoutUseCase)
            }
            // Pairs the `CheckFiatBalance` dependency with the bottom-sheet use case; branches 13,
            // 14, 16 and 22 fetch the same `CheckFiatBalance` entry under different local names.
            2 -> {
                val checkFiatBalance = scope.get(CheckFiatBalance::class, null, null) as CheckFiatBalance
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                CheckFiatBalanceUseCase(checkFiatBalance, bottomSheetCoordinator)
            }
            // The largest branch, with fourteen lookups. The locals are declared in the same order
            // as the `StateHolder` parameters below, so adding or reordering a dependency means
            // changing both lists together.
            3 -> {
                val configProvider = scope.get(ConfigProvider::class, null, null) as ConfigProvider
                val preferences = scope.get(Preferences::class, null, null) as Preferences
                val configRepository = scope.get(ConfigRepository::class, null, null) as ConfigRepository
                val mainDispatcher = scope.get(DispatcherProvider::class, null, null) as DispatcherProvider
                val networkClient = scope.get(NetworkClient::class, null, null) as NetworkClient
                val billingClient = scope.get(BillingClient::class, null, null) as BillingClient
                val keyStore = scope.get(KeyStore::class, null, null) as KeyStore
                val clockProvider = scope.get(ClockProvider::class, null, null) as ClockProvider
                val paymentGateway = scope.get(PaymentGateway::class, null, null) as PaymentGateway
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val adsProvider = scope.get(AdsProvider::class, null, null) as AdsProvider
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                // This branch takes its event handler from `TradeEventHandler`, while every later
                // branch that has an `eventHandler` local takes it from `EventsUseCase`.
                val eventHandler = scope.get(TradeEventHandler::class, null, null) as TradeEventHandler
                val isShowUseCase = scope.get(IsShowUseCase::class, null, null) as IsShowUseCase

                // Arguments are positional; several share interface-like roles, such as the two
                // API clients and two config sources, so a swapped pair would still need matching
                // parameter types to compile.
                StateHolder(
                    configProvider,
                    preferences,
                    configRepository,
                    mainDispatcher,
                    networkClient,
                    billingClient,
                    keyStore,
                    clockProvider,
                    paymentGateway,
                    mainApiClient,
                    adsProvider,
                    promoApiClient,
                    eventHandler,
                    isShowUseCase
                )
            }
            // Needs only navigation and the bottom-sheet use case; branch 23 fetches the same two
            // types in the same order but constructs `NavigationSheetHandler` instead.
            4 -> {
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                NavigationSheetInteractor(navigation, bottomSheetCoordinator)
            }
            // Seven lookups feed `PromoInteractor` in declaration order; here `ApiClient2` is the
            // promo client and `EventsUseCase` supplies the event handler.
            5 -> {
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val mainDispatcher = scope.get(DispatcherProvider::class, null, null) as DispatcherProvider
                val clockProvider = scope.get(ClockProvider::class, null, null) as ClockProvider
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                val networkClient = scope.get(NetworkClient::class, null, null) as NetworkClient
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                PromoInteractor(
                    navigation,
                    bottomSheetCoordinator,
                    mainDispatcher,
                    clockProvider,
                    promoApiClient,
                    networkClient,
                    eventHandler
                )
            }
            6 -> {
                val userStateRepository = scope.get(UserStateRepository::class, null, null) as UserStateRepository
                // The `authTokenProvider` local is filled from `SessionTokenSource`, not from
                // `AuthTokenProvider`, so this branch depends on a different scope entry than
                // branches 1, 8, 12, 14 and 22.
                val authTokenProvider = scope.get(SessionTokenSource::class, null, null) as SessionTokenSource
                val clockProvider = scope.get(ClockProvider::class, null, null) as ClockProvider
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase
                val appLifecycle = scope.get(AppLifecycle::class, null, null) as AppLifecycle
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val networkClient = scope.get(NetworkClient::class, null, null) as NetworkClient

                // Eight collaborators in the order fetched above; `UserSessionInteractor` is the
                // only branch here that receives `AppLifecycle`.
                UserSessionInteractor(
                    userStateRepository,
                    authTokenProvider,
                    clockProvider,
                    eventHandler,
                    appLifecycle,
                    bottomSheetCoordinator,
                    navigation,
                    networkClient
                )
            }
            // The local called `authTokenProvider` holds a `UserIdProvider`. Branch 17 fetches the
            // same three types in the same order but builds `UserIdEventsInteractor`.
            7 -> {
                val authTokenProvider = scope.get(UserIdProvider::class, null, null) as UserIdProvider
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                UserIdSheetInteractor(
                    authTokenProvider,
                    bottomSheetCoordinator,
                    eventHandler
                )
            }
            // Eleven lookups; the result depends on the Google sign-in service and connectivity
            // provider being registered as well as the shared navigation and bottom-sheet entries.
            8 -> {
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val authTokenProvider = scope.get(AuthTokenProvider::class, null, null) as AuthTokenProvider
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                val userProfileRepository = scope.get(UserProfileRepository::class, null, null) as UserProfileRepository
                val networkClient = scope.get(NetworkClient::class, null, null) as NetworkClient
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase
                val isShowUseCase = scope.get(IsShowUseCase::class, null, null) as IsShowUseCase
                val googleSignInService = scope.get(GoogleSignInService::class, null, null) as GoogleSignInService
                val connectivityProvider = scope.get(ConnectivityProvider::class, null, null) as ConnectivityProvider
                // The `clockProvider` local comes from `DeviceClock`, whereas branches 3, 5 and 6
                // fetch `ClockProvider`; the two types are separate scope entries.
                val clockProvider = scope.get(DeviceClock::class, null, null) as DeviceClock

                AccountInteractor(
                    bottomSheetCoordinator,
                    authTokenProvider,
                    promoApiClient,
                    userProfileRepository,
                    networkClient,
                    navigation,
                    eventHandler,
                    isShowUseCase,
                    googleSignInService,
                    connectivityProvider,
                    clockProvider
                )
            }
            // Three collaborators; the `configProvider` local is the scope's `ConfigRepository`,
            // not its `ConfigProvider`.
            9 -> {
                val balanceStore = scope.get(BalanceStore::class, null, null) as BalanceStore
                val configProvider = scope.get(ConfigRepository::class, null, null) as ConfigRepository
                val isShowUseCase = scope.get(IsShowUseCase::class, null, null) as IsShowUseCase

                BalanceInteractor(
                    balanceStore,
                    configProvider,
                    isShowUseCase
                )
            }
            // Combines the two stores with connectivity and telemetry; this branch uses no
            // navigation, bottom sheet or API client.
            10 -> {
                val tradeResultStore = scope.get(TradeResultStore::class, null, null) as TradeResultStore
                val compensationStore = scope.get(CompensationStore::class, null, null) as CompensationStore
                val connectivityProvider = scope.get(ConnectivityProvider::class, null, null) as ConnectivityProvider
                val telemetry = scope.get(Telemetry::class, null, null) as Telemetry

                TradeResultInteractor(
                    tradeResultStore,
                    compensationStore,
                    connectivityProvider,
                    telemetry
                )
            }
            11 -> {
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val networkClient = scope.get(NetworkClient::class, null, null) as NetworkClient
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                // The `clockProvider` local is a `TimerProvider`, and the `userEventsStore` local
                // on the next line is the scope's `DeviceProfile`; both go in as the last two
                // constructor arguments.
                val clockProvider = scope.get(TimerProvider::class, null, null) as TimerProvider
                val userEventsStore = scope.get(DeviceProfile::class, null, null) as DeviceProfile

                DeviceProfileInteractor(
                    bottomSheetCoordinator,
                    networkClient,
                    promoApiClient,
                    eventHandler,
                    navigation,
                    clockProvider,
                    userEventsStore
                )
            }
            // Five lookups in constructor order; only the token provider distinguishes this set
            // from branch 15's, which has the main `ApiClient` instead.
            12 -> {
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val authTokenProvider = scope.get(AuthTokenProvider::class, null, null) as AuthTokenProvider
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                AuthNavigationInteractor(
                    navigation,
                    bottomSheetCoordinator,
                    authTokenProvider,
                    promoApiClient,
                    eventHandler
                )
            }
            13 -> {
                val checkFiatBalance = scope.get(CheckFiatBalance::class, null, null) as CheckFiatBalance
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                // Here the bottom-sheet use case is stored as `authRouter`, but it is the same
                // `BottomSheetUseCase` entry used elsewhere.
                val authRouter = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                FiatBalanceInteractor(
                    checkFiatBalance,
                    navigation,
                    authRouter,
                    mainApiClient,
                    eventHandler
                )
            }
            // Six collaborators, including a `RemoteSource` and a `LoginLauncher`;
            // `configProvider` is again the scope's `ConfigRepository`.
            14 -> {
                val configProvider = scope.get(ConfigRepository::class, null, null) as ConfigRepository
                val remoteSource = scope.get(RemoteSource::class, null, null) as RemoteSource
                val authTokenProvider = scope.get(AuthTokenProvider::class, null, null) as AuthTokenProvider
                val keyStore = scope.get(KeyStore::class, null, null) as KeyStore
                // The `expirationProvider` local is the `CheckFiatBalance` entry, passed as the
                // fifth constructor argument.
                val expirationProvider = scope.get(CheckFiatBalance::class, null, null) as CheckFiatBalance
                val loginLauncher = scope.get(LoginLauncher::class, null, null) as LoginLauncher

                ConfigSyncInteractor(
                    configProvider,
                    remoteSource,
                    authTokenProvider,
                    keyStore,
                    expirationProvider,
                    loginLauncher
                )
            }
            // Both API clients are passed, main then promo, with navigation and events first; the
            // order differs from branch 12, so constructor parameters are matched by position, not
            // by name.
            15 -> {
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2

                ApiNavigationInteractor(
                    navigation,
                    eventHandler,
                    mainApiClient,
                    bottomSheetCoordinator,
                    promoApiClient
                )
            }
            // The same lookups as branch 13 minus the bottom-sheet use case, so
            // `FiatBalanceChecker` takes four arguments in that order.
            16 -> {
                val checkFiatBalance = scope.get(CheckFiatBalance::class, null, null) as CheckFiatBalance
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                FiatBalanceChecker(
                    checkFiatBalance,
                    navigation,
                    mainApiClient,
                    eventHandler
                )
            }
            17 -> {
                val authTokenProvider = scope.get(UserIdProvider::class, null, null) as UserIdProvider
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                UserIdEventsInteractor(
                    authTokenProvider,
                    bottomSheetCoordinator,
                    eventHandler
                )
            }
            // Five collaborators; unlike branches 7 and 17, this one adds the main `ApiClient` and
            // navigation to the user-id provider.
            18 -> {
                val userIdProvider = scope.get(UserIdProvider::class, null, null) as UserIdProvider
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                UserIdNavigationInteractor(
                    userIdProvider,
                    mainApiClient,
                    navigation,
                    bottomSheetCoordinator,
                    eventHandler
                )
            }
            // Eight lookups, including the `RemoteConfig` and `ProductUpdateStore` entries that
            // only this branch fetches.
            19 -> {
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val billingClient = scope.get(BillingClient::class, null, null) as BillingClient
                val remoteSource = scope.get(RemoteSource::class, null, null) as RemoteSource
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val isShowUseCase = scope.get(IsShowUseCase::class, null, null) as IsShowUseCase
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase
                val remoteConfig = scope.get(RemoteConfig::class, null, null) as RemoteConfig
                val productUpdateStore = scope.get(ProductUpdateStore::class, null, null) as ProductUpdateStore

                BillingInteractor(
                    bottomSheetCoordinator,
                    billingClient,
                    remoteSource,
                    mainApiClient,
                    isShowUseCase,
                    eventHandler,
                    remoteConfig,
                    productUpdateStore
                )
            }
            // Wraps the payment gateway with the bottom-sheet use case and event handler; branch 3
            // also receives the same `PaymentGateway` entry.
            20 -> {
                val paymentGateway = scope.get(PaymentGateway::class, null, null) as PaymentGateway
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val eventHandler = scope.get(EventsUseCase::class, null, null) as EventsUseCase

                PaymentInteractor(
                    paymentGateway,
                    bottomSheetCoordinator,
                    eventHandler
                )
            }
            // Passes the config use case as an interface here, without the concrete downcast that
            // branch 0 applies.
            21 -> {
                val configUseCase = scope.get(ConfigUseCase::class, null, null) as ConfigUseCase
                val isShowUseCase = scope.get(IsShowUseCase::class, null, null) as IsShowUseCase
                val promoApiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase

                ConfigDisplayInteractor(
                    configUseCase,
                    isShowUseCase,
                    promoApiClient,
                    bottomSheetCoordinator
                )
            }
            // Seven collaborators; `expirationProvider` is once more the `CheckFiatBalance` entry,
            // and `PurchaseRouter` is fetched only in this branch.
            22 -> {
                val remoteSource = scope.get(RemoteSource::class, null, null) as RemoteSource
                val expirationProvider = scope.get(CheckFiatBalance::class, null, null) as CheckFiatBalance
                val purchaseRouter = scope.get(PurchaseRouter::class, null, null) as PurchaseRouter
                val billingClient = scope.get(BillingClient::class, null, null) as BillingClient
                val mainApiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val authTokenProvider = scope.get(AuthTokenProvider::class, null, null) as AuthTokenProvider
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase

                PurchaseInteractor(
                    remoteSource,
                    expirationProvider,
                    purchaseRouter,
                    billingClient,
                    mainApiClient,
                    authTokenProvider,
                    bottomSheetCoordinator
                )
            }
            // The same two lookups as branch 4, in the same order.
            23 -> {
                val navigation = scope.get(Navigation::class, null, null) as Navigation
                val bottomSheetCoordinator = scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase

                NavigationSheetHandler(
                    navigation,
                    bottomSheetCoordinator
                )
            }
            // Branches 24 through 27 take nothing from the scope and build a new object on every
            // call to `invoke`.
            24 -> LocalConfigStore()
            25 -> InMemoryPreferences()
            26 -> SessionFlags()
            27 -> EventQueue()
            // Builds a platform user-state holder and, like branch 0, attaches a state before
            // returning the holder itself.
            28 -> {
                val platformUserDataUseCase = scope.get(PlatformUserDataUseCase::class, null, null) as PlatformUserDataUseCase
                val connectivityProvider = scope.get(ConnectivityProvider::class, null, null) as ConnectivityProvider

                val holder = PlatformUserStateHolder(
                    platformUserDataUseCase,
                    connectivityProvider
                )
                val userState = holder.userState
                // The holder's own `userState` is wrapped as the source of the state that is then
                // attached back to the same holder's scope.
                val source = SourceFlow(userState, 1)
                val holderScope = holder.scope()
                val outcomeCompanion = Outcome.Companion
                // Состояние стартует с ошибочного результата
                val failure = Outcomes.failure(PendingError.INSTANCE)
                // The start policy is shared with branches 0 and `else`; the initial value is the
                // wrapped failure built on the previous line, as an `Outcome`.
                FlowState.stateIn(source, holderScope, startPolicy, Outcome(failure))
                // The branch result is the holder, not the value returned by `stateIn`.
                holder
            }
            else -> {
                // Reached for every index outside 0 through 28; for example, an instance built
                // with index 29 or -1 runs these lookups.
                val apiClient = scope.get(ApiClient2::class, null, null) as ApiClient2
                val holder: ScopedStateHolder = ClientStateHolder()
                // The downcast requires the scope's `ApiClient2` to be exactly an
                // `ApiClient2Impl`, because only that type exposes the `updates` read below.
                val apiClientImpl = apiClient as ApiClient2Impl
                val mapper = ItemMapper(11)
                val updates = apiClientImpl.updates
                // The implementation's `updates` become a mapped source through the `ItemMapper`;
                // both numeric arguments are passed through as given.
                val source = MappedSource(14, updates, mapper)
                val holderScope = holder.scope()
                val outcomeCompanion = Outcome.Companion
                // Состояние стартует с ошибочного результата
                val failure = Outcomes.failure(PendingError.INSTANCE)
                // Mirrors branch 28: the same start policy and the same initial wrapped failure,
                // but the source here is the client's mapped updates, not the holder's own state.
                FlowState.stateIn(source, holderScope, startPolicy, Outcome(failure))
                // As in branches 0 and 28, the holder is the branch result, and the state attached
                // above lives in the holder's scope.
                holder
            }
        }
    }
}
