/*
 * Builds application objects for a dependency container: each ServiceFactory2 is fixed to one
 * kind, and invoke maps that kind to one concrete object. For kinds that need collaborators, the
 * first argument is cast to DefinitionScope and each collaborator is fetched with get; the first
 * one is looked up through DefinitionParamsFactory.qualifier with the parameters, and the rest by
 * KClass. The remaining kinds build their object directly and ignore both arguments. Each call
 * constructs a new object, so any sharing depends on how the container registers the lambda.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// Definition lambda; kind selects which dependency is built
class ServiceFactory2(arity: Int, val kind: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {

    /**
     * Fixes the arity at 2 to match the two arguments of Function2.invoke; for example
     * ServiceFactory2(5) yields a RestorePasswordEmailValidator on each invoke.
     */
    constructor(kind: Int) : this(2, kind)

    /**
     * Kinds 0 through 28 each have a branch, and any other value, negative ones included, falls to
     * the HttpSenderClient branch. Branches that use the scope throw ClassCastException if
     * scopeContext is not a DefinitionScope or parameters is not a ParametersHolder. Branches
     * without collaborators never touch either argument, so null is accepted there.
     */
    override fun invoke(scopeContext: Any?, parameters: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = scopeContext as DefinitionScope
                // Eleven lookups run left to right in constructor-parameter order,
                // AnalyticsTracker through the qualifier and the other ten by KClass; each result
                // is cast to its slot's type, so reordering the constructor means reordering these
                // lookups.
                AuthLoginStore(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", AnalyticsTracker::class.java), null, null) as AnalyticsTracker,
                    scope.get(Reflection.getOrCreateKotlinClass(ConfigStorage::class.java), null, null) as ConfigStorage,
                    scope.get(Reflection.getOrCreateKotlinClass(AccountRepository2::class.java), null, null) as AccountRepository2,
                    scope.get(Reflection.getOrCreateKotlinClass(BottomSheetUseCase::class.java), null, null) as BottomSheetUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(IsCaptchaRequiredUseCaseBase::class.java), null, null) as IsCaptchaRequiredUseCaseBase,
                    scope.get(Reflection.getOrCreateKotlinClass(AccountRepository::class.java), null, null) as AccountRepository,
                    scope.get(Reflection.getOrCreateKotlinClass(CaptchaConfigUseCase::class.java), null, null) as CaptchaConfigUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(EventsUseCase::class.java), null, null) as EventsUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(Navigation::class.java), null, null) as Navigation,
                    scope.get(Reflection.getOrCreateKotlinClass(LoggerUseCase::class.java), null, null) as LoggerUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(AppSettings::class.java), null, null) as AppSettings
                )
            }
            1 -> {
                val scope = scopeContext as DefinitionScope
                // Two collaborators: AccountRepository2 through the qualifier, then Navigation by
                // class.
                CodeValidatorHolder(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", AccountRepository2::class.java), null, null) as AccountRepository2,
                    scope.get(Reflection.getOrCreateKotlinClass(Navigation::class.java), null, null) as Navigation
                )
            }
            2 -> {
                val scope = scopeContext as DefinitionScope
                // Eight lookups with RobotStore through the qualifier; Navigation2 and Navigation
                // are fetched as two separate types and passed in different slots.
                StartViewModel(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", RobotStore::class.java), null, null) as RobotStore,
                    scope.get(Reflection.getOrCreateKotlinClass(BackendConfig::class.java), null, null) as BackendConfig,
                    scope.get(Reflection.getOrCreateKotlinClass(Navigation2::class.java), null, null) as Navigation2,
                    scope.get(Reflection.getOrCreateKotlinClass(ScreenRouter::class.java), null, null) as ScreenRouter,
                    scope.get(Reflection.getOrCreateKotlinClass(Navigation::class.java), null, null) as Navigation,
                    scope.get(Reflection.getOrCreateKotlinClass(EventsUseCase::class.java), null, null) as EventsUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository::class.java), null, null) as ProfileRepository,
                    scope.get(Reflection.getOrCreateKotlinClass(ConfigProvider::class.java), null, null) as ConfigProvider
                )
            }
            3 -> {
                val scope = scopeContext as DefinitionScope
                // LocalTokenApi comes through the qualifier, then Marker and RefreshTokenUseCase
                // by class.
                AuthTokenFlow(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", LocalTokenApi::class.java), null, null) as LocalTokenApi,
                    scope.get(Reflection.getOrCreateKotlinClass(Marker::class.java), null, null) as Marker,
                    scope.get(Reflection.getOrCreateKotlinClass(RefreshTokenUseCase::class.java), null, null) as RefreshTokenUseCase
                )
            }
            // Kinds 4 to 7 need no scope: each pairs a fixed initial value with a KClass. For
            // example, kind 5 passes false with EmailValidatorFlag, while kind 6 passes true with
            // PasswordValidatorFlag.
            4 -> StringHolder("", Reflection.getOrCreateKotlinClass(SetEmail::class.java))
            5 -> RestorePasswordEmailValidator(false, Reflection.getOrCreateKotlinClass(EmailValidatorFlag::class.java))
            6 -> PasswordValidator(true, Reflection.getOrCreateKotlinClass(PasswordValidatorFlag::class.java))
            7 -> StateHolder(DefaultState.Default, Reflection.getOrCreateKotlinClass(StateKey::class.java))
            8 -> {
                val scope = scopeContext as DefinitionScope
                // Kind 8 and kind 9 share Navigation, AccountRepository and SessionTimer; kind 9's
                // TokenRepository also takes EventsUseCase in its second slot.
                TextSetter(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", Navigation::class.java), null, null) as Navigation,
                    scope.get(Reflection.getOrCreateKotlinClass(AccountRepository::class.java), null, null) as AccountRepository,
                    scope.get(Reflection.getOrCreateKotlinClass(SessionTimer::class.java), null, null) as SessionTimer
                )
            }
            9 -> {
                val scope = scopeContext as DefinitionScope
                TokenRepository(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", Navigation::class.java), null, null) as Navigation,
                    scope.get(Reflection.getOrCreateKotlinClass(EventsUseCase::class.java), null, null) as EventsUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(AccountRepository::class.java), null, null) as AccountRepository,
                    scope.get(Reflection.getOrCreateKotlinClass(SessionTimer::class.java), null, null) as SessionTimer
                )
            }
            10 -> {
                val scope = scopeContext as DefinitionScope
                // Kind 24 constructs a ConfigSource from a RobotStore; whether this lookup returns
                // one built that way depends on the container's registrations.
                SocialAuthProcessor(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", SocialAuthParameter::class.java), null, null) as SocialAuthParameter,
                    scope.get(Reflection.getOrCreateKotlinClass(TokenStorage::class.java), null, null) as TokenStorage,
                    scope.get(Reflection.getOrCreateKotlinClass(ConfigSource::class.java), null, null) as ConfigSource
                )
            }
            // Kinds 11, 13, 15 and 20 call no-argument constructors and ignore both arguments.
            11 -> LoadingHolder()
            12 -> {
                // The client is created first, then a newly built Options is installed through
                // OptionsExtensionsKt; only the client is returned, and the Options object is not
                // passed to it here.
                val client = OptionsClient()
                OptionsExtensionsKt.install(Options())
                client
            }
            13 -> Reporter()
            14 -> {
                val scope = scopeContext as DefinitionScope
                // Seven lookups, TokenRefresher2 through the qualifier; UserRegistrationViewModel
                // is itself resolved from the scope rather than built here.
                LoginViewModel(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", TokenRefresher2::class.java), null, null) as TokenRefresher2,
                    scope.get(Reflection.getOrCreateKotlinClass(ConfigHolder::class.java), null, null) as ConfigHolder,
                    scope.get(Reflection.getOrCreateKotlinClass(ErrorReporter::class.java), null, null) as ErrorReporter,
                    scope.get(Reflection.getOrCreateKotlinClass(Analytics::class.java), null, null) as Analytics,
                    scope.get(Reflection.getOrCreateKotlinClass(UserRegistrationViewModel::class.java), null, null) as UserRegistrationViewModel,
                    scope.get(Reflection.getOrCreateKotlinClass(PlatformUserDataUseCase::class.java), null, null) as PlatformUserDataUseCase,
                    scope.get(Reflection.getOrCreateKotlinClass(ResultLogger::class.java), null, null) as ResultLogger
                )
            }
            15 -> ViewState()
            16 -> {
                val scope = scopeContext as DefinitionScope
                // the use case is resolved but not handed to the holder
                scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", ApiClient::class.java), null, null) as ApiClient
                // The holder always starts from 0, whatever the parameters contain.
                UserIdTrackerHolder(0)
            }
            // Kinds 17 and 18 follow the value-plus-KClass pattern of kinds 4 to 7: LoadState.None
            // keyed by ActionKey, and CaptchaTokenEmpty keyed by CaptchaTokenKey.
            17 -> ActionHandler(LoadState.None, Reflection.getOrCreateKotlinClass(ActionKey::class.java))
            18 -> SetCaptchaTokenState(CaptchaTokenEmpty, Reflection.getOrCreateKotlinClass(CaptchaTokenKey::class.java))
            19 -> {
                val scope = scopeContext as DefinitionScope
                // Only one collaborator, BottomSheetUseCase, which is also used by kind 0.
                CaptchaStateUseCase(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", BottomSheetUseCase::class.java), null, null) as BottomSheetUseCase
                )
            }
            20 -> RequestValidator()
            21 -> {
                val scope = scopeContext as DefinitionScope
                // ApiClient comes through the qualifier, the same type kind 16 looks up, followed
                // by ConfigStorage2 and AnalyticsRepository by class.
                RegisterTracker(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", ApiClient::class.java), null, null) as ApiClient,
                    scope.get(Reflection.getOrCreateKotlinClass(ConfigStorage2::class.java), null, null) as ConfigStorage2,
                    scope.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository::class.java), null, null) as AnalyticsRepository
                )
            }
            22 -> {
                val scope = scopeContext as DefinitionScope
                // ApiContract comes through the qualifier, then RestoreCoordinator by class.
                AnalyticsBridge(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", ApiContract::class.java), null, null) as ApiContract,
                    scope.get(Reflection.getOrCreateKotlinClass(RestoreCoordinator::class.java), null, null) as RestoreCoordinator
                )
            }
            23 -> {
                val scope = scopeContext as DefinitionScope
                // BackendClient depends only on a RouteTable.
                BackendClient(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", RouteTable::class.java), null, null) as RouteTable
                )
            }
            24 -> {
                val scope = scopeContext as DefinitionScope
                // ConfigSource is built from a RobotStore alone; kind 10 consumes a ConfigSource
                // from the scope.
                ConfigSource(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$single", parameters as ParametersHolder, "it", RobotStore::class.java), null, null) as RobotStore
                )
            }
            25 -> {
                val scope = scopeContext as DefinitionScope
                // From kind 25 on, the qualifier receives the label $this$factory instead of
                // $this$single; otherwise the lookup is called the same way.
                RequestFactory(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$factory", parameters as ParametersHolder, "it", HttpClientFactory::class.java), null, null) as HttpClientFactory
                )
            }
            26 -> {
                val scope = scopeContext as DefinitionScope
                // Kinds 26 and 27 both take an HttpSenderports, wrapping it in a ResponseFactory
                // here and in a MappingFactory in the next branch.
                ResponseFactory(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$factory", parameters as ParametersHolder, "it", HttpSenderports::class.java), null, null) as HttpSenderports
                )
            }
            27 -> {
                val scope = scopeContext as DefinitionScope
                MappingFactory(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$factory", parameters as ParametersHolder, "it", HttpSenderports::class.java), null, null) as HttpSenderports
                )
            }
            28 -> {
                val scope = scopeContext as DefinitionScope
                // Four collaborators, RetryPlanner through the qualifier, then RequestRunner,
                // ErrorProcessor and NetworkMonitor by class.
                RequestPipeline(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$factory", parameters as ParametersHolder, "it", RetryPlanner::class.java), null, null) as RetryPlanner,
                    scope.get(Reflection.getOrCreateKotlinClass(RequestRunner::class.java), null, null) as RequestRunner,
                    scope.get(Reflection.getOrCreateKotlinClass(ErrorProcessor::class.java), null, null) as ErrorProcessor,
                    scope.get(Reflection.getOrCreateKotlinClass(NetworkMonitor::class.java), null, null) as NetworkMonitor
                )
            }
            else -> {
                // Reached for kind 29 and for every value outside 0..28. It needs five
                // collaborators, HttpSenderConfig through the qualifier and the rest by class,
                // including the HttpClientFactory type that kind 25 also depends on.
                val scope = scopeContext as DefinitionScope
                HttpSenderClient(
                    scope.get(DefinitionParamsFactory.qualifier(scope, "\$this\$factory", parameters as ParametersHolder, "it", HttpSenderConfig::class.java), null, null) as HttpSenderConfig,
                    scope.get(Reflection.getOrCreateKotlinClass(HttpEngineFactory::class.java), null, null) as HttpEngineFactory,
                    scope.get(Reflection.getOrCreateKotlinClass(ClientCookieStore::class.java), null, null) as ClientCookieStore,
                    scope.get(Reflection.getOrCreateKotlinClass(UserRepository::class.java), null, null) as UserRepository,
                    scope.get(Reflection.getOrCreateKotlinClass(HttpClientFactory::class.java), null, null) as HttpClientFactory
                )
            }
        }
    }
}
