/*
 * Turns one integer id into one dependency: the single invoke method switches on definitionId and
 * builds the matching object, taking most constructor arguments from the DefinitionScope by type.
 * The ids cover robot trading and account setup, analytics and event tracking, and the
 * password-restore and registration flows, where event handlers and event chains are wired
 * together from objects fetched from the same scope. The id is fixed at construction, so one
 * instance always yields the same kind of object. The ParametersHolder passed to invoke is not
 * read by any branch.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import java.time.Clock
import kotlin.jvm.internal.Lambda
import kotlin.time.Duration.Companion.minutes

/** Dependency definition; [definitionId] selects which instance is created from the scope. */
class ServiceDefinitionLambda : Lambda<Any?>, Function2<DefinitionScope, ParametersHolder, Any?> {
    /**
     * Set once in either constructor and never changed; 0 to 28 pick their own branches, and every
     * other value, negative ones included, falls through to the end-edit event chain.
     */
    @JvmField
    val definitionId: Int

    /**
     * Passes arity 2 to Lambda, matching the two arguments of Function2.invoke.
     */
    constructor(definitionId: Int) : super(2) {
        this.definitionId = definitionId
    }

    /**
     * Lets the caller choose the arity reported by Lambda instead of the default 2; the id is
     * stored the same way.
     */
    constructor(arity: Int, definitionId: Int) : super(arity) {
        this.definitionId = definitionId
    }

    /**
     * Within each branch, scope lookups run in the order the arguments are written, so
     * dependencies are resolved left to right and top to bottom.
     */
    override fun invoke(scope: DefinitionScope, parameters: ParametersHolder): Any? {
        when (definitionId) {
            // Needs nothing from the scope; id 5 later asks the scope for a CurrencyAmounts, the
            // same type this branch returns.
            0 -> return CurrencyAmounts()

            // EventsUseCase is requested here and by ids 10, 11, 16 and 21.
            1 -> return RobotTradingViewModel4(
                navigation = scope.get<Navigation>(),
                bottomSheetUseCase = scope.get<BottomSheetUseCase>(),
                useCase = scope.get<RobotTradingUseCase>(),
                robotUserUseCase = scope.get<RobotUserUseCase>(),
                eventsUseCase = scope.get<EventsUseCase>(),
            )

            // Ids 2 and 4 both need ApiClient, EmittingFlow, SelectedAccountUseCase and
            // RobotUserUseCase; id 4 also takes a RobotEventSource.
            2 -> return RobotUserDataLoader(
                robotUserUseCase = scope.get<RobotUserUseCase>(),
                apiClient = scope.get<ApiClient>(),
                emittingFlow = scope.get<EmittingFlow>(),
                selectedAccountUseCase = scope.get<SelectedAccountUseCase>(),
            )

            3 -> return RobotUserApi(
                robotUserUseCase = scope.get<RobotUserUseCase>(),
                api = scope.get<ApiClient>(),
            )

            4 -> return RobotSessionManager(
                api = scope.get<ApiClient>(),
                emittingFlow = scope.get<EmittingFlow>(),
                selectedAccountUseCase = scope.get<SelectedAccountUseCase>(),
                robotUserUseCase = scope.get<RobotUserUseCase>(),
                robotEventSource = scope.get<RobotEventSource>(),
            )

            // Takes seven dependencies, more than any other branch, combining key storage and user
            // settings with the account, robot-user, event-source and currency lookups.
            5 -> return RobotAccountInitializer(
                platformKeyStore = scope.get<KeyStore>(),
                userSettings = scope.get<UserSettings>(),
                selectedAccountUseCase = scope.get<SelectedAccountUseCase>(),
                robotUserUseCase = scope.get<RobotUserUseCase>(),
                robotEventSource = scope.get<RobotEventSource>(),
                currencyAmounts = scope.get<CurrencyAmounts>(),
                emittingFlow = scope.get<EmittingFlow>(),
            )

            // EmittingFlow, also used by ids 2, 4 and 5, is paired here with an ErrorMapper.
            6 -> return AmplitudeInitializer(
                emittingFlow = scope.get<EmittingFlow>(),
                errorMapper = scope.get<ErrorMapper>(),
            )

            7 -> return AmplitudeSettings(
                resourceProvider = scope.get<ResourceProvider>(),
            )

            // Like ids 0, 14, 23 and 24, this branch asks the scope for nothing; its result is the
            // consumer created on the next line.
            8 -> {
                val consumer = NoOpDataConsumer()
                30.minutes
                Timestamp(Clock.systemUTC().instant()).toEpochMillis()
                return consumer
            }

            9 -> return AnalyticsEventFormatter(
                analyticsRepository = scope.get<AnalyticsRepository>(),
                stringProvider = scope.get<StringProvider>(),
            )

            10 -> return AnalyticsEventTracker(
                api = scope.get<RestoreRequestHandler>(),
                eventsUseCase = scope.get<EventsUseCase>(),
                apiClient = scope.get<EventsApi>(),
            )

            11 -> return EventsViewModel(
                navigation = scope.get<Navigation>(),
                eventsUseCase = scope.get<EventsUseCase>(),
            )

            // Depends on the end-edit chain holder type, the same type listed second among the
            // handlers in id 27.
            12 -> return RestorePasswordFlowHandler(
                editEventChain = scope.get<RestorePasswordEndEditEventChainHolder>(),
                editingRepository = scope.get<RestorePasswordEditingRepository>(),
                eventHandlerRegistry = scope.get<EventHandlerRegistry>(),
                flowFactory = scope.get<RestorePasswordResolver>(),
            )

            13 -> return CredentialProvider(
                credentialSource = scope.get<CredentialSource>(),
            )

            // Binds the shared dispatcher to the DefinitionEvent class as key, without any scope
            // lookup.
            14 -> return DefinitionBinding(
                AppDispatchers.dispatcher,
                DefinitionEvent::class,
            )

            15 -> return PasswordRecoveryCaptchaHandler(
                viewModelState = scope.get<PasswordRecoveryState>(),
                tokenParameterHolder = scope.get<CaptchaTokenParameterHolder>(),
                processingScaOauthHolder = scope.get<ProcessingSocialAuthParameterHolder>(),
            )

            16 -> return RestorePasswordAnalytics(
                params = scope.get<RestorePasswordParams>(),
                eventsUseCase = scope.get<EventsUseCase>(),
                analyticsTracker = scope.get<AnalyticsTracker>(),
            )

            17 -> return BottomSheetVisibilityUseCase(
                bottomSheetUseCase = scope.get<BottomSheetUseCase>(),
                isShowUseCase = scope.get<IsShowUseCase>(),
            )

            // Shares its three holder dependencies with id 15 and adds a RestoreCoordinator.
            18 -> return PasswordRecoverySubmitHandler(
                viewModelState = scope.get<PasswordRecoveryState>(),
                scaSocialAuth = scope.get<ProcessingSocialAuthParameterHolder>(),
                tokenParameterHolder = scope.get<CaptchaTokenParameterHolder>(),
                restoreCoordinator = scope.get<RestoreCoordinator>(),
            )

            19 -> return ProcessingSocialAuthUseCase(
                processingScaOauthHolder = scope.get<ProcessingSocialAuthParameterHolder>(),
            )

            20 -> return UserRegistrationHandler(
                platformUserDataUseCase = scope.get<PlatformUserDataUseCase>(),
                screenKeyRegistrationAnalyticsTracker = scope.get<RegistrationAnalyticsTracker>(),
                userRegistrationViewModel = scope.get<AnalyticsTracker>(),
                processingScaHolder = scope.get<UserRegistrationViewModel>(),
            )

            21 -> return EventsTracker(eventsUseCase = scope.get<EventsUseCase>())

            22 -> return RestorePasswordProjection(
                params = scope.get<RestorePasswordEmailParams>(),
                editingState = scope.get<RestorePasswordEditingState>(),
                errorMessageHolder = scope.get<RestorePasswordErrorMessage>(),
            )

            // Gets a coroutine name context built from the handler's own name and the
            // "event-handler" label, with the SetEmail class as key; id 24 follows the same
            // pattern for EndEdit.
            23 -> return RestorePasswordSetEmailEventHandlerImpl(
                context = AppUtils2.createCoroutineNameContext(
                    "RestorePasswordSetEmailEventHandler",
                    "event-handler",
                ),
                key = SetEmail::class,
            )

            24 -> return RestorePasswordEndEditEventHandlerImpl(
                context = AppUtils2.createCoroutineNameContext(
                    "RestorePasswordEndEditEventHandler",
                    "event-handler",
                ),
                key = EndEdit::class,
            )

            25 -> return NavigateUpHandler(navigation = scope.get<Navigation>())

            26 -> return RestorePasswordTryRestoreErrorHandler(
                exceptionChain = scope.get<BottomSheetUseCase>(),
                errorHolder = scope.get<RestorePasswordTryRestoreHolder>(),
            )

            // Has no messages of its own and four handlers, kept in the written order: set-email
            // holder, end-edit holder, navigate-up chain, try-restore handler.
            27 -> return RestorePasswordEventChain(
                messages = emptyList(),
                handlers = listOf(
                    scope.get<RestorePasswordSetEmailChainHolder>(),
                    scope.get<RestorePasswordEndEditEventChainHolder>(),
                    scope.get<NavigateUpEventChain>(),
                    scope.get<RestorePasswordTryRestoreHandler>(),
                ),
                context = AppUtils2.createCoroutineNameContext("RestorePasswordEventChain", "chain"),
            )

            // Context is named after the chain with the "chain" label, as in id 27 and the
            // fallback branch.
            28 -> return RestorePasswordSetEmailEventChain(
                handlers = listOf(scope.get<RestorePasswordSetEmailParams>()),
                messages = listOf(
                    scope.get<RestorePasswordEmailParams>(),
                    scope.get<RestorePasswordEmailValidator>(),
                    scope.get<RestorePasswordEditingState>(),
                    scope.get<RestorePasswordErrorMessage>(),
                ),
                context = AppUtils2.createCoroutineNameContext("RestorePasswordSetEmailEventChain", "chain"),
            )

            else -> {
                // Reached for id 29 and any other id outside 0 to 28. The editing state and
                // end-edit handler are resolved first, and the error message only while the
                // messages list is built.
                val editingState = scope.get<RestorePasswordEditingState>()
                val endEditHandler = scope.get<RestorePasswordEndEditEventHandler>()
                // messages holds the editing state followed by the error message, and handlers
                // holds only the end-edit handler.
                return RestorePasswordEndEditEventChain(
                    messages = listOf(editingState, scope.get<RestorePasswordErrorMessage>()),
                    handlers = listOf(endEditHandler),
                    context = AppUtils2.createCoroutineNameContext("RestorePasswordEndEditEventChain", "chain"),
                )
            }
        }
    }
}
