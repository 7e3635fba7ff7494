/*
 * Maps an integer index to the construction of one object, so one function class can serve many
 * definitions. invoke takes a scope and a parameter holder and returns the built object typed as
 * Any. Each branch either calls a constructor with no lookups or resolves its constructor
 * arguments from the scope in the order listed, casting each result to the expected type. A
 * branch's first argument is looked up through qualifierOf with the scope, the literal
 * "$this$single", params, "it" and the requested Java class. Later arguments are looked up by
 * Kotlin class with two null arguments. Several branches request types that other branches
 * construct.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.jvm.internal.Lambda

/**
 * Builds the single instance of the definition selected by [index], pulling its dependencies from the scope.
 */
class DefinitionLambda(
    val index: Int,
) : Lambda<Any>(2), Function2<DefinitionScope, ParametersHolder, Any> {
    /**
     * Builds a new object on every call and caches nothing, so any reuse has to come from the
     * caller. Indexes 0 through 28 select a named branch. Every other value, including negatives,
     * falls through to the else branch. A failed lookup, or a result of the wrong type, throws out
     * of invoke before the constructor runs, since each as-cast raises ClassCastException on a
     * mismatch.
     */
    override fun invoke(
        scope: DefinitionScope,
        params: ParametersHolder,
    ): Any =
        when (index) {
            // Kotlin evaluates arguments left to right, so the RobotLocalCache lookup runs before
            // EventsUseCase. If the first lookup throws, the second is never requested.
            0 ->
                EventTracker(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", RobotLocalCache::class.java), null, null) as RobotLocalCache,
                    scope.get(EventsUseCase::class, null, null) as EventsUseCase,
                )
            // params is passed only into the first lookup, for UserSettings. The other four
            // dependencies are fetched by class with null arguments and never see it.
            1 ->
                SyncCoordinator(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", UserSettings::class.java), null, null) as UserSettings,
                    scope.get(SelectedAccountUseCase::class, null, null) as SelectedAccountUseCase,
                    scope.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                    scope.get(RobotEventSource::class, null, null) as RobotEventSource,
                    scope.get(CurrencyAmounts::class, null, null) as CurrencyAmounts,
                )
            // ApiClient comes through qualifierOf here. Indexes 4, 5, 6, 10 and 18 instead request
            // ApiClient by class.
            2 ->
                RobotSettingsViewModel(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                    scope.get(EmittingFlow::class, null, null) as EmittingFlow,
                    scope.get(SelectedAccountUseCase::class, null, null) as SelectedAccountUseCase,
                    scope.get(RobotEventSource::class, null, null) as RobotEventSource,
                    scope.get(EventsUseCase::class, null, null) as EventsUseCase,
                )
            // Nothing is requested, so scope and params go unused for this index.
            3 -> ClockProvider()
            // DeviceInfo is the same type that index 15 constructs with no arguments.
            4 ->
                RobotSettingsPresenter(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", RobotUserUseCase::class.java), null, null) as RobotUserUseCase,
                    scope.get(ApiClient::class, null, null) as ApiClient,
                    scope.get(DeviceInfo::class, null, null) as DeviceInfo,
                )
            // Two lookups: the qualified AssetsUseCase first, then ApiClient by class.
            5 ->
                ProfileSync(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", AssetsUseCase::class.java), null, null) as AssetsUseCase,
                    scope.get(ApiClient::class, null, null) as ApiClient,
                )
            // BillingClient is also requested, by class, in the PaymentManager branch at index 27.
            6 ->
                RobotSelectionViewModel(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", BillingClient::class.java), null, null) as BillingClient,
                    scope.get(ApiClient::class, null, null) as ApiClient,
                )
            // The qualified ResourceProvider lookup is the only use of the scope. Index 22 builds
            // TradingPreferences from the same kind of lookup.
            7 -> ConfigProvider(scope.get(qualifierOf(scope, "\$this\$single", params, "it", ResourceProvider::class.java), null, null) as ResourceProvider)
            // RobotEventSource is the qualified lookup here. In branches 1 and 2 the same type is
            // fetched by class.
            8 ->
                FeatureGate(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", RobotEventSource::class.java), null, null) as RobotEventSource,
                    scope.get(EventsUseCase::class, null, null) as EventsUseCase,
                    scope.get(FeatureFlags::class, null, null) as FeatureFlags,
                )
            // The single dependency is resolved once per call and handed straight to the
            // constructor.
            9 -> ThemeManager(scope.get(qualifierOf(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient)
            // The argument list has the same shape as index 4, minus DeviceInfo.
            10 ->
                CacheManager(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", RobotUserUseCase::class.java), null, null) as RobotUserUseCase,
                    scope.get(ApiClient::class, null, null) as ApiClient,
                )
            // No other branch requests HttpClient.
            11 -> BackendApiClient(scope.get(qualifierOf(scope, "\$this\$single", params, "it", HttpClient::class.java), null, null) as HttpClient)
            // The result is a ConvertCurrencyUseCaseBase, the type index 14 later requests from
            // the scope.
            12 -> ConvertCurrencyUseCaseBase(scope.get(qualifierOf(scope, "\$this\$single", params, "it", ImageLoader::class.java), null, null) as ImageLoader)
            // Both lookups must succeed before RealAccountHolder is built.
            13 ->
                RealAccountHolder(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", SelectedAccountUseCase::class.java), null, null) as SelectedAccountUseCase,
                    scope.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                )
            // Needs a ConvertCurrencyUseCaseBase resolvable from the scope, which is the type
            // index 12 builds.
            14 ->
                TradeEventReporter(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", EventsUseCase::class.java), null, null) as EventsUseCase,
                    scope.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                    scope.get(ConvertCurrencyUseCaseBase::class, null, null) as ConvertCurrencyUseCaseBase,
                    scope.get(SelectedAccountUseCase::class, null, null) as SelectedAccountUseCase,
                )
            15 -> DeviceInfo()
            // The literal 0 is passed through as given. No lookup happens.
            16 -> SharedInstances(0)
            // Always built with DeviceKind.Robot. This is the type index 25 requests by class.
            17 -> DeviceProfile(DeviceKind.Robot)
            // Pulls RobotSettingsPresenter, the type index 4 constructs, alongside StateHolder and
            // ApiClient.
            18 ->
                ShopRepository(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", RobotUserUseCase::class.java), null, null) as RobotUserUseCase,
                    scope.get(StateHolder::class, null, null) as StateHolder,
                    scope.get(RobotSettingsPresenter::class, null, null) as RobotSettingsPresenter,
                    scope.get(ApiClient::class, null, null) as ApiClient,
                )
            // Indexes 19, 20 and 24 take no arguments and return a fresh object on each call.
            19 -> CrashReporter()
            20 -> AppBootstrap()
            // RobotLocalCache is again the qualified lookup, as in index 0, followed by
            // Preferences and SelectedAccountUseCase by class.
            21 ->
                RobotPreferencesStore(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", RobotLocalCache::class.java), null, null) as RobotLocalCache,
                    scope.get(Preferences::class, null, null) as Preferences,
                    scope.get(SelectedAccountUseCase::class, null, null) as SelectedAccountUseCase,
                )
            // Same single-lookup pattern as index 7, with ResourceProvider as the argument.
            22 -> TradingPreferences(scope.get(qualifierOf(scope, "\$this\$single", params, "it", ResourceProvider::class.java), null, null) as ResourceProvider)
            // The cast is split across lines but behaves like the others: a result that is not a
            // DepositMadeContract throws ClassCastException.
            23 ->
                ConnectivityWatcher(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", DepositMadeContract::class.java), null, null) as
                        DepositMadeContract,
                )
            24 -> LocaleProvider()
            // Ten dependencies are resolved in order. The first goes through qualifierOf, and
            // DeviceProfile is the type index 17 builds.
            25 ->
                SyncManager(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", BottomSheetUseCase::class.java), null, null) as BottomSheetUseCase,
                    scope.get(SelectedAccountUseCase::class, null, null) as SelectedAccountUseCase,
                    scope.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                    scope.get(Messaging::class, null, null) as Messaging,
                    scope.get(EventsUseCase::class, null, null) as EventsUseCase,
                    scope.get(DeviceProfile::class, null, null) as DeviceProfile,
                    scope.get(UrlProvider::class, null, null) as UrlProvider,
                    scope.get(AccountRepository::class, null, null) as AccountRepository,
                    scope.get(ConfigRepository::class, null, null) as ConfigRepository,
                    scope.get(Navigation::class, null, null) as Navigation,
                )
            // ClockProvider is the type index 3 constructs with no arguments.
            26 ->
                SubscriptionManager(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", KeyStore::class.java), null, null) as KeyStore,
                    scope.get(ClockProvider::class, null, null) as ClockProvider,
                )
            // BottomSheetUseCase is the qualified lookup, as in index 25 and the else branch.
            27 ->
                PaymentManager(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", BottomSheetUseCase::class.java), null, null) as BottomSheetUseCase,
                    scope.get(BillingClient::class, null, null) as BillingClient,
                    scope.get(AccountRepository::class, null, null) as AccountRepository,
                    scope.get(PaymentGateway::class, null, null) as PaymentGateway,
                    scope.get(RemoteConfig::class, null, null) as RemoteConfig,
                )
            // The largest branch, with fifteen separate scope.get calls. A failure partway through
            // leaves the earlier lookups already done but unused. Index 28 is the last explicit
            // case; any other index reaches the BetDurationViewModel branch below.
            28 ->
                ActiveRobotViewModel(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", Navigation::class.java), null, null) as Navigation,
                    scope.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                    scope.get(AuthTokenProvider::class, null, null) as AuthTokenProvider,
                    scope.get(NetworkMonitor::class, null, null) as NetworkMonitor,
                    scope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase,
                    scope.get(EventsUseCase::class, null, null) as EventsUseCase,
                    scope.get(Localizer::class, null, null) as Localizer,
                    scope.get(ReasonMapper::class, null, null) as ReasonMapper,
                    scope.get(Telemetry::class, null, null) as Telemetry,
                    scope.get(ReportingContract::class, null, null) as ReportingContract,
                    scope.get(SessionTimer::class, null, null) as SessionTimer,
                    scope.get(AccountRepository::class, null, null) as AccountRepository,
                    scope.get(Navigator::class, null, null) as Navigator,
                    scope.get(Wallet::class, null, null) as Wallet,
                    scope.get(ExperimentProfitLossLimitUseCase::class, null, null) as ExperimentProfitLossLimitUseCase,
                )
            else ->
                BetDurationViewModel(
                    scope.get(qualifierOf(scope, "\$this\$single", params, "it", BottomSheetUseCase::class.java), null, null) as
                        BottomSheetUseCase,
                    scope.get(PaymentGateway::class, null, null) as PaymentGateway,
                )
        }
}
