/*
 * Builds one dependency instance per call and picks the constructor by the integer `kind` that was
 * fixed when this object was made. `invoke` gets the resolving Scope and the ParametersHolder. In
 * most branches the first constructor argument comes from passing the scope, params and a Java
 * class to DefinitionParamsFactory.getKotlinClass, then handing that result to `scope.a`. The
 * later arguments go straight to `scope.a` with a Kotlin class and two nulls. Each resolved value
 * is cast to its expected type, so a wrong or null result throws while the instance is being
 * built. Only kind 25 does more than call a constructor.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Body of the dependency definitions of one module; `kind` selects which instance is built.
class DefinitionFactory2(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * The return type is Any? because the branches build unrelated types. The `when` covers 0
     * through 28 and then falls to `else`, so any other kind, such as 29 or -1, quietly builds a
     * SettingsStorage instead of failing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (kind) {
            // Nothing is resolved here, and each call to invoke makes a new NoOpStore. The same
            // holds for kinds 8 and 11 through 15.
            0 -> {
                NoOpStore()
            }
            // Only the first argument goes through DefinitionParamsFactory.getKotlinClass. If
            // `scope.a` yields anything that is not a ReportingContract, the cast throws before
            // the view model is built.
            1 -> {
                DealsActiveViewModel(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ReportingContract::class.java), null, null) as ReportingContract
                )
            }
            2 -> {
                LocalStorageRepository(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", LocalStorage::class.java), null, null) as LocalStorage
                )
            }
            // Kinds 3, 5 and 7 share one argument pattern: RequestExecutor, then RequestConfig,
            // then ResponseMapper, resolved in that order. Only the repository class that receives
            // them differs.
            3 -> {
                CatalogRepository(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", RequestExecutor::class.java), null, null) as RequestExecutor,
                        scope.a(RequestConfig::class, null, null) as RequestConfig,
                        scope.a(ResponseMapper::class, null, null) as ResponseMapper
                )
            }
            // Kinds 4 and 6 both start from UserPreferences. Kind 6 also resolves an ApiClient as
            // its second argument.
            4 -> {
                PreferencesInteractor(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", UserPreferences::class.java), null, null) as UserPreferences
                )
            }
            5 -> {
                OrdersRepository(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", RequestExecutor::class.java), null, null) as RequestExecutor,
                        scope.a(RequestConfig::class, null, null) as RequestConfig,
                        scope.a(ResponseMapper::class, null, null) as ResponseMapper
                )
            }
            6 -> {
                PreferencesSynchronizer(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", UserPreferences::class.java), null, null) as UserPreferences,
                        scope.a(ApiClient::class, null, null) as ApiClient
                )
            }
            7 -> {
                OffersRepository(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", RequestExecutor::class.java), null, null) as RequestExecutor,
                        scope.a(RequestConfig::class, null, null) as RequestConfig,
                        scope.a(ResponseMapper::class, null, null) as ResponseMapper
                )
            }
            8 -> {
                DefaultDeviceInfo()
            }
            // The DeviceInfo argument is resolved through `scope.a` like any other argument. This
            // branch does not construct it.
            9 -> {
                DeviceRepository(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", DeviceInfo::class.java), null, null) as DeviceInfo,
                        scope.a(PlatformSettings::class, null, null) as PlatformSettings
                )
            }
            // The four arguments are resolved left to right. If one lookup fails, the lookups
            // after it never run, and no ConfigApi is created.
            10 -> {
                ConfigApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(AppConfig::class, null, null) as AppConfig,
                        scope.a(ErrorParser::class, null, null) as ErrorParser
                )
            }
            11 -> {
                SessionCache()
            }
            12 -> {
                TokenCache()
            }
            13 -> {
                EventBus()
            }
            14 -> {
                NavigationBus()
            }
            15 -> {
                DefaultThrottler()
            }
            // Kinds 16 through 24 all resolve ApiClient first and ApiEndpoints second. Only the
            // trailing extras differ: SessionStore here, CurrencyProvider and LocaleProvider for
            // 20, ErrorParser for 21 to 23, and Throttler for 24. Kinds 17 to 19 take nothing
            // more.
            16 -> {
                AccountApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(SessionStore::class, null, null) as SessionStore
                )
            }
            17 -> {
                ProfileApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints
                )
            }
            18 -> {
                PromoApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints
                )
            }
            19 -> {
                HistoryApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints
                )
            }
            20 -> {
                PaymentsApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(CurrencyProvider::class, null, null) as CurrencyProvider,
                        scope.a(LocaleProvider::class, null, null) as LocaleProvider
                )
            }
            // Kinds 21, 22 and 23 have identical argument lists and differ only in the class they
            // construct.
            21 -> {
                BetsApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(ErrorParser::class, null, null) as ErrorParser
                )
            }
            22 -> {
                CasinoApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(ErrorParser::class, null, null) as ErrorParser
                )
            }
            23 -> {
                MessagesApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(ErrorParser::class, null, null) as ErrorParser
                )
            }
            24 -> {
                NotificationsApi(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", ApiClient::class.java), null, null) as ApiClient,
                        scope.a(ApiEndpoints::class, null, null) as ApiEndpoints,
                        scope.a(Throttler::class, null, null) as Throttler
                )
            }
            25 -> {
                // The use case is resolved before the store exists. If this lookup or cast throws,
                // no BetOpenStore is created and nothing is attached to a coroutine scope.
                val betOpenRawUseCase = scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", BetOpenRawUseCase::class.java), null, null) as BetOpenRawUseCase
                // Typed as ScopedModel so that `coroutineScope()` can be called on it below. The
                // same object reference is what this branch returns.
                val store: ScopedModel = BetOpenStore()
                // Feeds the raw bet-open flow into the store for as long as the store's scope lives.
                q01.l1(OnEachFlow(MappedFlow(betOpenRawUseCase.betOpenFlow, 2), SuspendAction(3, 1, null)), store.coroutineScope())
                // The store is returned only after `q01.l1` has been called with its coroutine
                // scope. Callers therefore receive a store whose flow wiring has already been
                // handed off.
                store
            }
            // Kinds 26 and 28, and the `else` branch, all take AppDatabase as their first
            // argument. Kinds 26 and 28 each add one mapper, while the fallback takes the database
            // alone.
            26 -> {
                FavoritesStorage(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", AppDatabase::class.java), null, null) as AppDatabase,
                        scope.a(FavoritesMapper::class, null, null) as FavoritesMapper
                )
            }
            27 -> {
                // Both HistoryStorage and TimeProvider come from `scope.a`. Only AppConfig is
                // routed through DefinitionParamsFactory.getKotlinClass.
                HistorySyncRepository(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", AppConfig::class.java), null, null) as AppConfig,
                        scope.a(HistoryStorage::class, null, null) as HistoryStorage,
                        scope.a(TimeProvider::class, null, null) as TimeProvider
                )
            }
            28 -> {
                HistoryStorage(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", AppDatabase::class.java), null, null) as AppDatabase,
                        scope.a(HistoryMapper::class, null, null) as HistoryMapper
                )
            }
            else -> {
                // This fallback is reached by every kind not listed above. Adding a new kind
                // therefore needs its own branch, or it will silently produce a SettingsStorage.
                SettingsStorage(
                        scope.a(DefinitionParamsFactory.getKotlinClass(scope, "\$this\$single", params, "it", AppDatabase::class.java), null, null) as AppDatabase
                )
            }
        }
    }
}
