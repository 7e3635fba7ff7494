/*
 * Builds an object on request, using a selector fixed at construction to choose among thirty
 * branches and pulling that object's collaborators from the given scope. In most branches the
 * first collaborator is found by passing the scope, the parameters and label strings to
 * DefinitionParamsFactory.typeOf and then to scope.get. The remaining collaborators come from
 * plain scope.get calls by class, and each result is cast to the expected type. A few branches use
 * no lookups or fixed arguments. One branch also starts a collector before it returns.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

/**
 * kind is the only state, so one instance always takes the same branch.
 */
class ServiceFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each branch tests a distinct constant, so listing 28 first does not change dispatch. Any
     * selector outside 0 to 28, negatives included, falls to the final branch.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Kotlin evaluates arguments left to right, so the ten lookups run in the order written. A
        // failed lookup or cast stops before the later ones run.
        28 -> {
            val s = scope
            val p = params
            AuthViewModel2(
                authSelection = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", AuthSelection::class.java), null, null) as AuthSelection,
                baseStore = s.get(BaseStore::class, null, null) as BaseStore,
                bottomSheetUseCase = s.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase,
                eventsUseCase = s.get(EventsUseCase::class, null, null) as EventsUseCase,
                navigation = s.get(Navigation::class, null, null) as Navigation,
                captchaConfigUseCase = s.get(CaptchaConfigUseCase::class, null, null) as CaptchaConfigUseCase,
                authSettings = s.get(AuthSettings::class, null, null) as AuthSettings,
                authProvider = s.get(AuthProvider::class, null, null) as AuthProvider,
                urlProvider = s.get(UrlProvider::class, null, null) as UrlProvider,
                captchaController = s.get(CaptchaController::class, null, null) as CaptchaController,
            )
        }
        0 -> {
            val s = scope
            val p = params
            // This lookup passes the label "$this$factory" where every other branch passes
            // "$this$single". The chain's primary is the shared AlterationList.INSTANCE, and its
            // only fallback is the resolved handler.
            NavigateUpChain(
                primary = AlterationList.INSTANCE,
                fallbacks = listOf(s.get(DefinitionParamsFactory.typeOf(s, "\$this\$factory", p, "it", NavigateUpEventHandler::class.java), null, null) as NavigateUpEventHandler),
                name = AppUtils2.createCoroutineNameContext("NavigateUpEventChain", "chain"),
            )
        }
        1 -> {
            val s = scope
            val p = params
            // Requests RestoreCoordinator and TokenRefresher2, which branches 25 and 15 of this
            // factory construct.
            SessionCoordinator(
                authTokenStore = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", AuthTokenStore::class.java), null, null) as AuthTokenStore,
                userSessionStore = s.get(UserSessionStore::class, null, null) as UserSessionStore,
                tokenRefresher = s.get(TokenRefresher2::class, null, null) as TokenRefresher2,
                authEventSender = s.get(AuthEventSender::class, null, null) as AuthEventSender,
                robotStore = s.get(RobotStore::class, null, null) as RobotStore,
                analyticsHandler = s.get(AnalyticsHandler::class, null, null) as AnalyticsHandler,
                restoreCoordinator = s.get(RestoreCoordinator::class, null, null) as RestoreCoordinator,
            )
        }
        2 -> {
            // Needs no collaborators, so scope and params go unused here.
            PasswordPolicy()
        }
        3 -> {
            val s = scope
            val p = params
            // Requests UserRegistrationViewModel, the type branch 9 builds. Named arguments keep
            // each lookup bound to its parameter.
            AuthRepository(
                platformUserDataUseCase = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", PlatformUserDataUseCase::class.java), null, null) as PlatformUserDataUseCase,
                authNetworkSource = s.get(AuthNetworkSource::class, null, null) as AuthNetworkSource,
                eventListener = s.get(EventListener::class, null, null) as EventListener,
                userRegistrationViewModel = s.get(UserRegistrationViewModel::class, null, null) as UserRegistrationViewModel,
                authTokenStore = s.get(AuthTokenStore::class, null, null) as AuthTokenStore,
            )
        }
        4 -> {
            val s = scope
            val p = params
            RefreshTokenUseCaseImpl(
                refreshTokenSource = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", RefreshTokenSource::class.java), null, null) as RefreshTokenSource,
            )
        }
        5 -> {
            val s = scope
            val p = params
            // Same construction as branch 4, so selectors 4 and 5 both yield a
            // RefreshTokenUseCaseImpl over a resolved RefreshTokenSource.
            RefreshTokenUseCaseImpl(
                refreshTokenSource = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", RefreshTokenSource::class.java), null, null) as RefreshTokenSource,
            )
        }
        6 -> {
            val s = scope
            val p = params
            // Four lookups, the first of them through typeOf for NotificationService. The
            // logoutSource parameter receives the LoggerSource lookup.
            ApiConfig(
                notificationService = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", NotificationService::class.java), null, null) as NotificationService,
                configRepository = s.get(ConfigRepository::class, null, null) as ConfigRepository,
                configSource = s.get(ConfigSource::class, null, null) as ConfigSource,
                logoutSource = s.get(LoggerSource::class, null, null) as LoggerSource,
            )
        }
        7 -> {
            val s = scope
            val p = params
            // Looks up Navigation2, while branch 28 and others look up Navigation, so the two are
            // requested as distinct classes.
            RobotTradingViewModel3(
                robotTradingUseCase = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", RobotTradingUseCase::class.java), null, null) as RobotTradingUseCase,
                bottomSheetUseCase = s.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase,
                robotUserUseCase = s.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                lifecycleScope = s.get(LifecycleScope::class, null, null) as LifecycleScope,
                userRegistrationViewModel = s.get(UserRegistrationViewModel::class, null, null) as UserRegistrationViewModel,
                eventsUseCase = s.get(EventsUseCase::class, null, null) as EventsUseCase,
                navigation = s.get(Navigation2::class, null, null) as Navigation2,
                errorDialogTypeResolver = s.get(ErrorDialogTypeResolver::class, null, null) as ErrorDialogTypeResolver,
            )
        }
        8 -> {
            val s = scope
            val p = params
            // Pairs a resolved source with EventsUseCase, the same shape branch 16 uses for
            // Publisher over an EventSource.
            RobotEventHandler(
                source = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", RobotEventSource::class.java), null, null) as RobotEventSource,
                eventsUseCase = s.get(EventsUseCase::class, null, null) as EventsUseCase,
            )
        }
        9 -> {
            val s = scope
            val p = params
            // Branches 3 and 7 and the final branch request this type from the scope.
            UserRegistrationViewModel(
                platformUserDataUseCase = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", PlatformUserDataUseCase::class.java), null, null) as PlatformUserDataUseCase,
                configRepository = s.get(ConfigRepository::class, null, null) as ConfigRepository,
                apiContract = s.get(ApiContract::class, null, null) as ApiContract,
                analyticsTracker = s.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
            )
        }
        10 -> {
            val s = scope
            val p = params
            // The arguments are positional, so the five lookups must stay in the constructor's
            // parameter order.
            ActivationUseCase(
                s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", ApiContract::class.java), null, null) as ApiContract,
                s.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                s.get(EventsUseCase::class, null, null) as EventsUseCase,
                s.get(ConvertCurrencyUseCase::class, null, null) as ConvertCurrencyUseCase,
                s.get(FeatureFlags::class, null, null) as FeatureFlags,
            )
        }
        11 -> {
            val s = scope
            val p = params
            // The assetLoader parameter receives a ResourceProvider.
            LocalTokenApiImpl(
                assetLoader = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", ResourceProvider::class.java), null, null) as ResourceProvider,
            )
        }
        12 -> {
            val s = scope
            val p = params
            // The final branch requests IsCaptchaRequiredUseCaseBase, the type built here.
            IsCaptchaRequiredUseCaseBase(
                repository = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", CaptchaRepository::class.java), null, null) as CaptchaRepository,
            )
        }
        13 -> {
            val s = scope
            val p = params
            // EventsUseCase is resolved through typeOf here, while most other branches fetch it by
            // plain class.
            AuthCoordinator(
                eventsUseCase = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", EventsUseCase::class.java), null, null) as EventsUseCase,
                tokenRefresher = s.get(TokenRefresher2::class, null, null) as TokenRefresher2,
                credentialsProvider = s.get(CredentialsProvider::class, null, null) as CredentialsProvider,
            )
        }
        14 -> {
            val s = scope
            val p = params
            TokenHolder(
                tokenStore = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", AuthTokenStore::class.java), null, null) as AuthTokenStore,
                secureStorage = s.get(SecureStorage::class, null, null) as SecureStorage,
            )
        }
        15 -> {
            val s = scope
            val p = params
            // Depends on RefreshTokenUseCase. Branches 1 and 13 in turn request TokenRefresher2.
            TokenRefresher2(
                robotStore = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", RobotStore::class.java), null, null) as RobotStore,
                refreshTokenUseCase = s.get(RefreshTokenUseCase::class, null, null) as RefreshTokenUseCase,
            )
        }
        16 -> {
            val s = scope
            val p = params
            Publisher(
                source = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", EventSource::class.java), null, null) as EventSource,
                eventsUseCase = s.get(EventsUseCase::class, null, null) as EventsUseCase,
            )
        }
        17 -> {
            val s = scope
            val p = params
            // Among its six collaborators is AuthRepository, the type branch 3 constructs.
            AuthEventSender(
                eventsUseCase = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", EventsUseCase::class.java), null, null) as EventsUseCase,
                authRepository = s.get(AuthRepository::class, null, null) as AuthRepository,
                platformUserDataUseCase = s.get(PlatformUserDataUseCase::class, null, null) as PlatformUserDataUseCase,
                authTokenStore = s.get(AuthTokenStore::class, null, null) as AuthTokenStore,
                chainExecutor = s.get(ChainExecutor::class, null, null) as ChainExecutor,
                analyticsRepository = s.get(AnalyticsRepository::class, null, null) as AnalyticsRepository,
            )
        }
        18 -> {
            val s = scope
            val p = params
            // Eleven positional lookups. Reordering them would bind them to the wrong constructor
            // parameters unless their types differ enough for the compiler to reject the change.
            LogoutUseCaseBase(
                s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", Navigation::class.java), null, null) as Navigation,
                s.get(RobotStore::class, null, null) as RobotStore,
                s.get(RefreshTokenUseCase::class, null, null) as RefreshTokenUseCase,
                s.get(RobotHandleLogoutUseCase::class, null, null) as RobotHandleLogoutUseCase,
                s.get(DealsHandleLogoutUseCase::class, null, null) as DealsHandleLogoutUseCase,
                s.get(RobotUserUseCase::class, null, null) as RobotUserUseCase,
                s.get(EventsUseCase::class, null, null) as EventsUseCase,
                s.get(CredentialSource::class, null, null) as CredentialSource,
                s.get(ResponseParser::class, null, null) as ResponseParser,
                s.get(TokenErrorHandler::class, null, null) as TokenErrorHandler,
                s.get(RobotTradingUseCase::class, null, null) as RobotTradingUseCase,
            )
        }
        19 -> {
            // analyticsRepository is set to null rather than resolved from the scope. Branch 18
            // requests ResponseParser from the scope.
            ResponseParser(
                analyticsRepository = null,
            )
        }
        20 -> {
            // The toggle is fixed to enabled, and no lookup affects it.
            FeatureToggle(
                isEnabled = true,
            )
        }
        // Branches 21, 25 and 26 take no arguments and perform no lookups.
        21 -> {
            InMemoryCache()
        }
        22 -> {
            val s = scope
            val p = params
            ApiClient2(
                httpClient = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", HttpClient::class.java), null, null) as HttpClient,
            )
        }
        23 -> {
            val s = scope
            val p = params
            // Only the AuthTokenStore is resolved here. The view model itself is built with no
            // arguments.
            val authStateFlow = s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", AuthTokenStore::class.java), null, null) as AuthTokenStore
            AuthFlowViewModel().also {
                // Casting the store to ConfigHolder throws ClassCastException if it is not one,
                // before any collection starts.
                val cfg = authStateFlow as ConfigHolder
                // This assignment compiles only because AuthFlowViewModel is an Options subtype.
                // Its stateFlow feeds the collector below.
                val opts: Options = it
                val ctx = cfg.config.toBuffered()
                // Starts collecting the view model's stateFlow on DispatcherHolder.dispatcher with
                // ctx. Because `also` returns its receiver, the branch returns the view model, not
                // the collector.
                CollectorLambda(ctx, 22).collectIn(opts.stateFlow(), DispatcherHolder.dispatcher, false)
            }
        }
        24 -> {
            val qualifier = ParserQualifier(0)
            // validate runs after the qualifier is created, and its result is dropped. The branch
            // returns the qualifier.
            validate("")
            qualifier
        }
        25 -> {
            RestoreCoordinator()
        }
        26 -> {
            NoopStore()
        }
        27 -> {
            val s = scope
            val p = params
            // Two positional arguments: an AuthTokenStore resolved through typeOf, then a
            // StateTracker.
            AuthStateHolder(
                s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", AuthTokenStore::class.java), null, null) as AuthTokenStore,
                s.get(StateTracker::class, null, null) as StateTracker,
            )
        }
        else -> {
            val s = scope
            val p = params
            // Any other selector builds RegisterStore from eighteen positional lookups, the first
            // through typeOf for RegisterUseCase. The argument order must match the constructor's.
            RegisterStore(
                s.get(DefinitionParamsFactory.typeOf(s, "\$this\$single", p, "it", RegisterUseCase::class.java), null, null) as RegisterUseCase,
                s.get(PlatformUserDataUseCase::class, null, null) as PlatformUserDataUseCase,
                s.get(StateTracker::class, null, null) as StateTracker,
                s.get(UrlProvider::class, null, null) as UrlProvider,
                s.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase,
                s.get(UserRegistrationViewModel::class, null, null) as UserRegistrationViewModel,
                s.get(ProfitCalculator::class, null, null) as ProfitCalculator,
                s.get(Navigation::class, null, null) as Navigation,
                s.get(EventsUseCase::class, null, null) as EventsUseCase,
                s.get(IsCaptchaRequiredUseCaseBase::class, null, null) as IsCaptchaRequiredUseCaseBase,
                s.get(AccountRepository::class, null, null) as AccountRepository,
                s.get(CaptchaConfigUseCase::class, null, null) as CaptchaConfigUseCase,
                s.get(ValidatePassUseCase::class, null, null) as ValidatePassUseCase,
                s.get(RobotHandleLogoutUseCase::class, null, null) as RobotHandleLogoutUseCase,
                s.get(DealsHandleLogoutUseCase::class, null, null) as DealsHandleLogoutUseCase,
                s.get(CaptchaTokenParameterHolder::class, null, null) as CaptchaTokenParameterHolder,
                s.get(SocialAuthEventChain::class, null, null) as SocialAuthEventChain,
                s.get(ProcessingSocialAuthParameterHolder::class, null, null) as ProcessingSocialAuthParameterHolder,
            )
        }
    }
}
