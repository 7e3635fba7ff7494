/*
 * Builds one object per call for a set of dependency definitions, choosing which one from the
 * arityId fixed when the instance is created. The invoke method receives a Scope2 and a
 * ParametersHolder. For each constructor argument it calls p1.get with a null qualifier and null
 * parameters, casts the result to the expected type and passes it to the constructor. Several
 * definitions can share this one class, with instances differing only in arityId, so each id must
 * keep pointing at the branch its definition expects. Nothing is kept between calls, and every
 * invocation runs a constructor and returns a fresh object.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The arity argument only goes to the Lambda base class and plays no part in picking a branch.
 * arityId alone selects what invoke builds, and because it is a val that choice cannot change
 * after construction. Function2 fixes the call shape to a Scope2 first and a ParametersHolder
 * second.
 */
class DefinitionLambdaZ(arity: Int, val arityId: Int) : Lambda<Any?>(arity), Function2<Scope2, ParametersHolder, Any?> {
    /**
     * Ids 0 through 28 each have their own branch, and every other value, such as 29 or -1, falls
     * into else and yields a DealsSelectionHolder instead of failing. The declared result is Any?,
     * so whoever calls invoke has to cast it back to the concrete type. In each branch with
     * dependencies, the first lookup passes its Java class through ComposerCache.requireKClass
     * along with p1, p2 and the literal texts "$this$single" and "it". Later lookups name the
     * KClass directly. The ${'$'} escapes only put a literal dollar sign into those strings.
     */
    override operator fun invoke(p1: Scope2, p2: ParametersHolder): Any? = when (this.arityId) {
        0 -> {
            // The as ApiConfig cast throws if p1.get hands back null or an object of another type.
            // A missing or mistyped definition therefore surfaces here as an exception rather than
            // as a holder wrapping a bad config; the same applies to every cast below.
            val property: ApiConfig = p1.get(
                clazz = ComposerCache.requireKClass(p1,
                        "${'$'}this${'$'}single",
                        p2,
                        "it",
                        ApiConfig::class.java),
                qualifier = null,
                parameters = null,
            ) as ApiConfig
            ApiConfigHolder(config = property)
        }
        1 -> {
            // The only dependency is a UserRepository. The cast is applied at the constructor call
            // rather than at the lookup, so property0 keeps whatever static type p1.get returns
            // until it is passed as v0.
            val property0 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            UserRepository::class.java),
                    qualifier = null,
                    parameters = null)
            WebViewCookiesViewModel(v0 = property0 as UserRepository)
        }
        2 -> {
            // Ids 2, 9, 15, 18 and 28 and the else branch take nothing from the scope, so p1 and
            // p2 go unused on these paths and such objects can be built even when no other
            // definition resolves.
            SharedStateHolder()
        }
        // Example: with arityId 3 the scope is queried three times, in the order Navigation,
        // ApiClient2, PushTokens. The results fill v0, v1 and v2 of RobotUserRouter in that same
        // order, and only the Navigation lookup goes through requireKClass.
        3 -> {
            val property1 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            Navigation::class.java),
                    qualifier = null,
                    parameters = null)
            val property2 = p1.get(
                    clazz = ApiClient2::class,
                    parameters = null, qualifier = null)
            val property3 = p1.get(
                    clazz = PushTokens::class,
                    parameters = null,
                    qualifier = null)
            RobotUserRouter(v0 = property1 as Navigation, v1 = property2 as ApiClient2,
                    v2 = property3 as PushTokens)
        }
        4 -> {
            val property4 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RouteTable::class.java),
                    qualifier = null,
                    parameters = null)
            AuthRemoteDataSource(v0 = property4 as RouteTable)
        }
        // Eight lookups feed RobotSyncUseCase, and the vN order mirrors the lookup order from
        // Navigation to Analytics. Adding a dependency therefore means adding both a get call and
        // the matching vN argument at the same position, so the two lists stay aligned when read
        // side by side.
        5 -> {
            val property5 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            Navigation::class.java),
                    qualifier = null,
                    parameters = null)
            val property6 = p1.get(
                    clazz = AuthTokenStore::class,
                    parameters = null, qualifier = null)
            val property7 = p1.get(
                    clazz = UserRepository::class,
                    parameters = null, qualifier = null)
            val property8 = p1.get(
                    clazz = AuthProvider::class,
                    parameters = null, qualifier = null)
            val property9 = p1.get(
                    clazz = Clock4::class,
                    parameters = null, qualifier = null)
            val property10 = p1.get(
                    clazz = EmailFormatter::class,
                    parameters = null, qualifier = null)
            val property11 = p1.get(
                    clazz = SessionStore::class,
                    parameters = null, qualifier = null)
            val property12 = p1.get(clazz = Analytics::class,
                    parameters = null, qualifier = null)
            RobotSyncUseCase(v0 = property5 as Navigation, v1 = property6 as AuthTokenStore,
                    v2 = property7 as UserRepository, v3 = property8 as AuthProvider,
                    v4 = property9 as Clock4, v5 = property10 as EmailFormatter,
                    v6 = property11 as SessionStore, v7 = property12 as Analytics)
        }
        // RobotApi is the first, requireKClass-wrapped lookup in ids 6, 8, 10, 12 and 14. Here it
        // is followed by AffiliateFormFactory and ChainExecutor, in v0, v1, v2 order.
        6 -> {
            val property13 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotApi::class.java),
                    qualifier = null,
                    parameters = null)
            val property14 = p1.get(
                    clazz = AffiliateFormFactory::class,
                    parameters = null,
                    qualifier = null)
            val property15 = p1.get(
                    clazz = ChainExecutor::class,
                    parameters = null, qualifier = null)
            RobotRemoteDataSource(v0 = property13 as RobotApi, v1 = property14 as AffiliateFormFactory,
                    v2 = property15 as ChainExecutor)
        }
        // Resolves the same first four types as id 5, in the same order: Navigation,
        // AuthTokenStore, UserRepository, AuthProvider. It stops before Clock4, EmailFormatter,
        // SessionStore and Analytics.
        7 -> {
            val property16 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            Navigation::class.java),
                    qualifier = null,
                    parameters = null)
            val property17 = p1.get(
                    clazz = AuthTokenStore::class,
                    parameters = null, qualifier = null)
            val property18 = p1.get(
                    clazz = UserRepository::class,
                    parameters = null, qualifier = null)
            val property19 = p1.get(
                    clazz = AuthProvider::class,
                    parameters = null,
                    qualifier = null)
            RobotLocalDataSource(v0 = property16 as Navigation, v1 = property17 as AuthTokenStore,
                    v2 = property18 as UserRepository, v3 = property19 as AuthProvider)
        }
        // RemotePlatformAuthenticator here and RobotApiClient at id 12 are both built from a
        // single RobotApi. They differ only in the constructor parameter name, api here versus
        // dataSource there.
        8 -> {
            val property20 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotApi::class.java),
                    qualifier = null,
                    parameters = null)
            RemotePlatformAuthenticator(api = property20 as RobotApi)
        }
        9 -> {
            ScriptsManager()
        }
        10 -> {
            val property21 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotApi::class.java),
                    qualifier = null,
                    parameters = null)
            val property22 = p1.get(
                    clazz = Geofence::class,
                    parameters = null, qualifier = null)
            // The AuthTokenProvider lookup sits inside the argument list, so it runs after the
            // RobotApi and Geofence lookups. Resolution order therefore still matches v0, v1, v2.
            AuthTokenHandler(v0 = property21 as RobotApi, v1 = property22 as Geofence,
                    v2 = p1.get(
                    clazz = AuthTokenProvider::class,
                    parameters = null,
                    qualifier = null) as AuthTokenProvider)
        }
        11 -> {
            val property23 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            PushTokens::class.java),
                    qualifier = null,
                    parameters = null)
            val property24 = p1.get(
                    clazz = ErrorMapper::class,
                    parameters = null, qualifier = null)
            // RetryPolicy is fetched inline as v2, after PushTokens and ErrorMapper. PushTokens is
            // the first lookup in this branch, while ids 3 and 13 resolve it later and without
            // requireKClass.
            RobotRetryUseCase(v0 = property23 as PushTokens, v1 = property24 as ErrorMapper,
                    v2 = p1.get(
                    clazz = RetryPolicy::class,
                    parameters = null,
                    qualifier = null) as RetryPolicy)
        }
        12 -> {
            val property25 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotApi::class.java),
                    qualifier = null,
                    parameters = null)
            RobotApiClient(dataSource = property25 as RobotApi)
        }
        13 -> {
            val property26 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            ChainExecutor::class.java),
                    qualifier = null,
                    parameters = null)
            val property27 = p1.get(
                    clazz = PushTokens::class,
                    parameters = null, qualifier = null)
            TokenRefresher(v0 = property26 as ChainExecutor, v1 = property27 as PushTokens)
        }
        14 -> {
            val property28 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotApi::class.java),
                    qualifier = null,
                    parameters = null)
            val property29 = p1.get(
                    clazz = AuthTokenProvider::class,
                    parameters = null, qualifier = null)
            // Resolution order here differs from argument order. AuthTokenProvider, bound to v2,
            // is fetched before Geofence, bound to v1, because the Geofence lookup is evaluated
            // inline while the constructor arguments are being built. Id 10 asks for the same
            // three types but resolves them in v0, v1, v2 order. The named arguments still bind
            // each value to the right parameter either way.
            RefreshTokenUseCaseImpl(v0 = property28 as RobotApi,
                    v1 = p1.get(
                    clazz = Geofence::class,
                    parameters = null,
                    qualifier = null) as Geofence,
                    v2 = property29 as AuthTokenProvider)
        }
        15 -> {
            RetryStateHolder()
        }
        // Five lookups feed RobotLaunchUseCase, starting from AuthTokenProvider. RobotApi comes
        // last here without requireKClass, unlike ids 6, 8, 10, 12 and 14, where it is the first
        // lookup.
        16 -> {
            val property30 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            AuthTokenProvider::class.java),
                    qualifier = null,
                    parameters = null)
            val property31 = p1.get(
                    clazz = Geofence::class,
                    parameters = null, qualifier = null)
            val property32 = p1.get(
                    clazz = ProfitCalculator::class,
                    parameters = null, qualifier = null)
            val property33 = p1.get(
                    clazz = ClockSource::class,
                    parameters = null, qualifier = null)
            val property34 = p1.get(
                    clazz = RobotApi::class,
                    parameters = null, qualifier = null)
            RobotLaunchUseCase(v0 = property30 as AuthTokenProvider, v1 = property31 as Geofence,
                    v2 = property32 as ProfitCalculator, v3 = property33 as ClockSource,
                    v4 = property34 as RobotApi)
        }
        // ChatViewModel takes eight dependencies, and DealsAnalyticsUseCase, the last one, is
        // resolved inline after the other seven. Ids 17, 19 and 20 all start with RobotConfigStore
        // and SearchService and end with DealsAnalyticsUseCase. Each asks for a different mix in
        // between, so their argument lists are not interchangeable.
        17 -> {
            val property35 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotConfigStore::class.java),
                    qualifier = null,
                    parameters = null)
            val property36 = p1.get(
                    clazz = SearchService::class,
                    parameters = null,
                    qualifier = null)
            val property37 = p1.get(
                    clazz = PagedViewModel::class,
                    parameters = null,
                    qualifier = null)
            val property38 = p1.get(
                    clazz = AdsProvider::class,
                    parameters = null, qualifier = null)
            val property39 = p1.get(
                    clazz = BottomSheetUseCase::class,
                    parameters = null, qualifier = null)
            val property40 = p1.get(
                    clazz = AccountStore::class,
                    parameters = null, qualifier = null)
            val property41 = p1.get(
                    clazz = AuthTokenProvider2::class,
                    parameters = null, qualifier = null)
            ChatViewModel(v0 = property35 as RobotConfigStore, v1 = property36 as SearchService,
                    v2 = property37 as PagedViewModel,
                    v3 = property38 as AdsProvider,
                    v4 = property39 as BottomSheetUseCase,
                    v5 = property40 as AccountStore,
                    v6 = property41 as AuthTokenProvider2,
                    v7 = p1.get(clazz = DealsAnalyticsUseCase::class,
                    parameters = null,
                    qualifier = null) as DealsAnalyticsUseCase)
        }
        18 -> {
            RobotConfigFactory()
        }
        19 -> {
            val property42 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotConfigStore::class.java),
                    qualifier = null,
                    parameters = null)
            val property43 = p1.get(
                    clazz = SearchService::class,
                    parameters = null, qualifier = null)
            val property44 = p1.get(
                    clazz = AccountStore::class,
                    parameters = null, qualifier = null)
            val property45 = p1.get(
                    clazz = BottomSheetUseCase::class,
                    parameters = null, qualifier = null)
            val property46 = p1.get(
                    clazz = AdsProvider::class,
                    parameters = null, qualifier = null)
            // AccountStore is v2 and BottomSheetUseCase is v3 here, the reverse of ChatViewModel,
            // where BottomSheetUseCase is v4 ahead of AccountStore at v5. Lookups follow each
            // constructor's own vN order.
            DealsViewModel(v0 = property42 as RobotConfigStore, v1 = property43 as SearchService, v2 =
                    property44 as AccountStore,
                    v3 = property45 as BottomSheetUseCase, v4 = property46 as AdsProvider, v5 =
                    p1.get(clazz = DealsAnalyticsUseCase::class, parameters = null, qualifier =
                    null) as DealsAnalyticsUseCase
            )
        }
        20 -> {
            val property47 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RobotConfigStore::class.java),
                    qualifier = null,
                    parameters = null)
            val property48 = p1.get(
                    clazz = SearchService::class,
                    parameters = null, qualifier = null)
            val property49 = p1.get(
                    clazz = BottomSheetUseCase::class,
                    parameters = null, qualifier = null)
            val property50 = p1.get(
                    clazz = AuthTokenProvider2::class,
                    parameters = null, qualifier = null)
            val property51 = p1.get(
                    clazz = AdsProvider::class,
                    parameters = null, qualifier = null)
            RobotUpdateUseCase(v0 = property47 as RobotConfigStore, v1 = property48 as SearchService, v2 =
                    property49 as BottomSheetUseCase,
                    v3 = property50 as AuthTokenProvider2, v4 = property51 as AdsProvider, v5 =
                    p1.get(clazz = DealsAnalyticsUseCase::class, parameters = null, qualifier =
                    null) as DealsAnalyticsUseCase)
        }
        // RobotObserveUseCase here and RobotTradeController at id 22 both start from a
        // ConfigRepository passed through requireKClass. Here PagedViewModel is resolved inline as
        // the third and last argument.
        21 -> {
            val property52 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            ConfigRepository::class.java),
                    qualifier = null,
                    parameters = null)
            val property53 = p1.get(
                    clazz = SearchService::class,
                    parameters = null, qualifier = null)
            RobotObserveUseCase(v0 = property52 as ConfigRepository, v1 = property53 as SearchService, v2 =
                    p1.get(
                    clazz = PagedViewModel::class,
                    parameters = null,
                    qualifier = null) as PagedViewModel)
        }
        22 -> {
            val property54 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            ConfigRepository::class.java),
                    qualifier = null,
                    parameters = null)
            val property55 = p1.get(
                    clazz = ConfigProvider::class,
                    parameters = null, qualifier = null)
            val property56 = p1.get(
                    clazz = EventsUseCase::class,
                    parameters = null, qualifier = null)
            val property57 = p1.get(
                    clazz = ApiClient2::class,
                    parameters = null, qualifier = null)
            // EventsUseCase is the only dependency type in this table reached through an import,
            // from com.multiplatform.core.analytics.api. ImageCache is looked up inline as v4,
            // after the four bound locals.
            RobotTradeController(v0 = property54 as ConfigRepository, v1 = property55 as ConfigProvider,
                    v2 = property56 as EventsUseCase,
                    v3 = property57 as ApiClient2, v4 = p1.get(clazz = ImageCache::class,
                    parameters = null,
                    qualifier = null) as ImageCache)
        }
        23 -> {
            // TradeSettingsStore gets its single HttpConfig straight from the lookup, with the
            // cast applied at the storage argument. Id 24 builds RobotDao the same way from an
            // AdsProvider, also under the name storage.
            TradeSettingsStore(storage = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            HttpConfig::class.java),
                    qualifier = null,
                    parameters = null) as HttpConfig)
        }
        24 -> {
            RobotDao(storage = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            AdsProvider::class.java),
                    qualifier = null,
                    parameters = null) as AdsProvider)
        }
        25 -> {
            val property58 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            NetworkClient::class.java),
                    qualifier = null,
                    parameters = null)
            val property59 = p1.get(
                    clazz = PagedViewModel::class,
                    parameters = null, qualifier = null)
            val property60 = p1.get(
                    clazz = SearchService::class,
                    parameters = null, qualifier = null)
            val property61 = p1.get(
                    clazz = RobotConfigStore::class,
                    parameters = null, qualifier = null)
            val property62 = p1.get(
                    clazz = BottomSheetUseCase::class,
                    parameters = null, qualifier = null)
            RobotSyncService(v0 = property58 as NetworkClient, v1 = property59 as PagedViewModel, v2 =
                    property60 as SearchService,
                    v3 = property61 as RobotConfigStore, v4 = property62 as BottomSheetUseCase,
                    v5 = p1.get(
                    clazz = AuthProvider::class,
                    parameters = null,
                    qualifier = null) as AuthProvider)
        }
        26 -> {
            // RobotBillingHolder here and AuthRemoteDataSource at id 4 both take only a
            // RouteTable. Here it is passed under the parameter name routes.
            RobotBillingHolder(routes = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            RouteTable::class.java),
                    qualifier = null,
                    parameters = null) as RouteTable)
        }
        // ActiveDealsInteractor has the longest list, nine dependencies in v0 to v8. Eight are
        // bound to locals, and RobotFeatureFlags is fetched inline, so it is always the ninth
        // lookup. Any failed lookup or cast ends the call before the constructor runs.
        27 -> {
            val property63 = p1.get(
                    clazz = ComposerCache.requireKClass(p1, "${'$'}this${'$'}single", p2, "it",
                            NetworkClient::class.java),
                    qualifier = null,
                    parameters = null)
            val property64 = p1.get(
                    clazz = RobotPolicy::class,
                    parameters = null, qualifier = null)
            val property65 = p1.get(
                    clazz = RobotValidator::class,
                    parameters = null, qualifier = null)
            val property66 = p1.get(
                    clazz = RobotScheduler::class,
                    parameters = null, qualifier = null)
            val property67 = p1.get(
                    clazz = ConfigRepository::class,
                    parameters = null, qualifier = null)
            val property68 = p1.get(
                    clazz = RobotNotifier::class,
                    parameters = null, qualifier = null)
            val property69 = p1.get(
                    clazz = EmailFormatter::class,
                    parameters = null, qualifier = null)
            val property70 = p1.get(
                    clazz = RemoteSource::class,
                    parameters = null, qualifier = null)
            ActiveDealsInteractor(v0 = property63 as NetworkClient, v1 = property64 as RobotPolicy,
                    v2 = property65 as RobotValidator, v3 = property66 as RobotScheduler, v4 =
                    property67 as ConfigRepository, v5 = property68 as RobotNotifier, v6 =
                    property69 as EmailFormatter, v7 = property70 as RemoteSource,
                    v8 = p1.get(
                    clazz = RobotFeatureFlags::class,
                    parameters = null,
                    qualifier = null) as RobotFeatureFlags)
        }
        28 -> {
            DealsIdsState()
        }
        else -> {
            // Because this branch catches every unlisted id, a wrong arityId produces a
            // DealsSelectionHolder instead of an error here. The mismatch only shows up later,
            // when the caller casts the result to the type it expected.
            DealsSelectionHolder()
        }
    }
}
