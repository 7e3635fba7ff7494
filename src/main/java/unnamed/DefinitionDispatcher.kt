/*
 * Builds objects on request for a dependency container, using one two-argument function whose
 * integer id selects which object to build. Most ids treat the first argument as a DefinitionScope
 * and the second as a ParametersHolder. Those branches resolve their dependencies from the scope
 * and return a new object wired with them. Ids 5 and 6 take a different pair, an accumulator and a
 * CoroutineContext element, and act as fold steps over coroutine contexts. The id is fixed when
 * the dispatcher is built, so each instance always runs the same branch.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.screens.MainActivity
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.Koin

/**
 * The id is read on every call and never changes, so one instance is bound to one branch. Callers
 * must pass the argument types that branch casts to; a mismatched pair fails with a
 * ClassCastException before any object is built.
 */
class DefinitionDispatcher(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch by id. Each branch casts both arguments up front, even where one is never
     * read afterwards, so wrong argument types fail immediately.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (id) {
            0 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // Applying the lambda after the mode has been set lets whatever it writes into
                // config override the DEFAULT mode.
                val koinModuleLambda = KoinModuleLambda(7)
                ClientHolder.Companion
                val config = ClientConfig()
                config.mode = ClientMode.DEFAULT
                koinModuleLambda.invoke(config)
                // The holder is built only after both configuration steps have run, so it receives
                // the finished config.
                val clientHolder = ClientHolder(config)
                return clientHolder
            }

            1 -> {
                val definitionScope = p0 as DefinitionScope
                // The context holder is resolved through the checkedClass helper, which is given
                // the scope, the parameters and the expected class, rather than by a plain class
                // lookup.
                val contextHolder = definitionScope.get(
                    DefinitionParamsFactory.checkedClass(definitionScope, "\$this\$single", p1 as ParametersHolder, "it", ContextHolder::class.java),
                    null,
                    null
                ) as ContextHolder
                val context = contextHolder.context
                // The string "connectivity" is the platform's key for the connectivity service. A
                // null result fails the non-null cast on the next line instead of reaching a
                // monitor.
                val systemService = context.getSystemService("connectivity")
                val connectivityManager = systemService as ConnectivityManager
                val i = Build.VERSION.SDK_INT
                // The monitor type depends on the API level. For example, SDK_INT 26 builds
                // NetworkCallbackMonitor from the manager alone, while SDK_INT 23 builds
                // BroadcastNetworkMonitor, which also receives the context.
                return if (i >= 24) NetworkCallbackMonitor(connectivityManager) else BroadcastNetworkMonitor(context, connectivityManager)
            }

            2 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // Returns the activity's Class object itself, not an instance, so the definition
                // hands out a type.
                return MainActivity::class.java
            }

            3 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // Returns an existing shared value instead of constructing a new one.
                return PlatformDefaults.instance
            }

            4 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // Both collections are converted to lists before construction. The host therefore
                // receives image preloaders first and composable preloaders second, in the order
                // getAll yields them.
                val list = ArrayUtils.toList(definitionScope.getAll(ImagePreloader::class))
                val list1 = ArrayUtils.toList(definitionScope.getAll(ComposablePreloader::class))
                val composableImagePreloaderHost = ComposableImagePreloaderHost(list, list1)
                return composableImagePreloaderHost
            }

            5 -> {
                // Joins the context elements into a comma-separated description.
                val string = p0 as String
                val element = p1 as CoroutineContext.Element
                // Example: folding elements A and then B starting from "" gives "A" on the first
                // step (no leading separator) and "A, B" on the second.
                return if (string.isEmpty()) element.toString() else string + ", " + element
            }

            6 -> {
                // Adds the element to the accumulated context, keeping the continuation interceptor outermost.
                val acc = p0 as CoroutineContext
                val element = p1 as CoroutineContext.Element
                // Removing the element's key first means an element with the same key replaces the
                // old one instead of appearing twice.
                val minusKey = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                val result: CoroutineContext
                // If nothing else was in the accumulator, the element alone is the result, with no
                // combined wrapper.
                if (minusKey === empty) {
                    result = element
                } else {
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) {
                        // With no interceptor present, the element is simply appended to the right
                        // of what remains.
                        result = CombinedContext(minusKey, element)
                    } else {
                        // The interceptor is taken out and re-added last, so it stays the
                        // rightmost entry however many elements are folded in after it.
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === empty) {
                            result = CombinedContext(element, interceptor)
                        } else {
                            // Example: acc = A with interceptor I, element B: left is A, so the
                            // result is CombinedContext(CombinedContext(A, B), I).
                            val combined = CombinedContext(left, element)
                            result = CombinedContext(combined, interceptor)
                        }
                    }
                }

                return result
            }

            7 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // Every registered click action is collected into one list, in getAll order, and
                // passed to a single handler.
                val list = ArrayUtils.toList(definitionScope.getAll(InAppClickAction::class))
                val inAppClickHandler = InAppClickHandler(list)
                return inAppClickHandler
            }

            8 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // The ActivityLifecycleHandler results are combined with the primary handlers here
                // and again with the secondary handlers below. Each such handler therefore reaches
                // the registry through both of the first two lists.
                val list = ArrayUtils.toList(
                    ArrayUtils.plus(
                        definitionScope.getAll(PrimaryLifecycleHandler::class),
                        definitionScope.getAll(ActivityLifecycleHandler::class)
                    )
                )
                val list1 = ArrayUtils.toList(
                    ArrayUtils.plus(
                        definitionScope.getAll(SecondaryLifecycleHandler::class),
                        definitionScope.getAll(ActivityLifecycleHandler::class)
                    )
                )
                val list2 = ArrayUtils.toList(definitionScope.getAll(LifecycleCallback::class))
                val list3 = ArrayUtils.toList(definitionScope.getAll(LifecycleListener::class))
                // The four lists are passed positionally. Swapping list and list1 would swap the
                // primary and secondary groups without any type error, since all four are plain
                // lists.
                val registry = LifecycleHandlerRegistry(list, list1, list2, list3)
                return registry
            }

            9 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val koin: Koin = definitionScope.koin
                val routeRegistry = definitionScope.get(RouteRegistry::class, null, null) as RouteRegistry
                // The navigator gets the container itself plus the route registry and starts with
                // a new empty list.
                val navigator = Navigator(koin, routeRegistry, ArrayList<Any?>())
                return navigator
            }

            10 -> {
                val definitionScope = p0 as DefinitionScope
                val parametersHolder = p1 as ParametersHolder
                // The script config is resolved through the checkedClass helper with the
                // parameters holder. The required parameters below are then read from that same
                // holder.
                val scriptConfig = definitionScope.get(
                    DefinitionParamsFactory.checkedClass(definitionScope, "\$this\$factory", parametersHolder, "params", ScriptConfig::class.java),
                    null,
                    null
                ) as ScriptConfig
                val robotTradingUseCase =
                    definitionScope.get(RobotTradingUseCase::class, null, null) as RobotTradingUseCase
                // ScriptScope, ScriptKind and ScriptAnalytics must be supplied by the caller as
                // parameters and are not resolved from the scope. They are checked in that order,
                // so only the first missing one is reported.
                val scriptScopeValue = parametersHolder.getOrNull(ScriptScope::class)
                if (scriptScopeValue == null) {
                    // The message names the missing type's full name and is raised with code 4.
                    // None of the later dependencies are resolved once this happens.
                    throw DefinitionException("No value found for type '" + KClassNames.fullName(ScriptScope::class) + "'", 4)
                } else {
                    val scriptScope = scriptScopeValue as ScriptScope
                    val scriptKindValue = parametersHolder.getOrNull(ScriptKind::class)
                    if (scriptKindValue == null) {
                        throw DefinitionException("No value found for type '" + KClassNames.fullName(ScriptKind::class) + "'", 4)
                    } else {
                        val scriptKind = scriptKindValue as ScriptKind
                        val scriptAnalyticsValue = parametersHolder.getOrNull(ScriptAnalytics::class)
                        if (scriptAnalyticsValue == null) {
                            throw DefinitionException("No value found for type '" + KClassNames.fullName(ScriptAnalytics::class) + "'", 4)
                        } else {
                            val scriptAnalytics = scriptAnalyticsValue as ScriptAnalytics
                            // These three dependencies are resolved only after all three
                            // parameters are present.
                            val scriptsProvider =
                                definitionScope.get(ScriptsProvider::class, null, null) as ScriptsProvider
                            val scriptsRepository =
                                definitionScope.get(DepositScriptsPort::class, null, null) as DepositScriptsPort
                            val tradingStateProvider =
                                definitionScope.get(TradingStateProvider::class, null, null) as TradingStateProvider
                            // The constructor order differs from the resolution order:
                            // tradingStateProvider is passed before scriptsProvider and
                            // scriptsRepository. Any edit must keep to the constructor's
                            // positions.
                            val executor = ScriptExecutor(scriptConfig, robotTradingUseCase, scriptScope, scriptKind, scriptAnalytics, tradingStateProvider, scriptsProvider, scriptsRepository)
                            return executor
                        }
                    }
                }
            }

            11 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // The default parser is a single required dependency. The interceptors may be any
                // number, including none, which gives an empty list.
                val defaultParser = definitionScope.get(DefaultParser::class, null, null) as DefaultParser
                val list = ArrayUtils.toList(definitionScope.getAll(ParserInterceptor::class))
                val parserChain = ParserChain(defaultParser, list)
                return parserChain
            }

            12 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                CrashlyticsAdapter.Companion
                // The !! turns a null from ArrayUtils.first into a NullPointerException, so this
                // definition fails instead of returning an adapter.
                val crashlyticsAdapter = ArrayUtils.first(definitionScope.getAll(CrashReporter::class))!!
                // The adapter is constructed with the literal argument 0 and nothing resolved from
                // the scope.
                val adapter = CrashlyticsAdapter(0)
                return adapter
            }

            13 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val analytics = definitionScope.get(AppAnalytics::class, null, null) as AppAnalytics
                // The listener wraps the resolved analytics object and takes nothing else.
                val listener = TrackingListener(analytics)
                return listener
            }

            14 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // Built from a literal argument only, so no resolution can fail here.
                val localizer = Localizer(0)
                return localizer
            }

            15 -> {
                val definitionScope = p0 as DefinitionScope
                val parametersHolder = p1 as ParametersHolder
                // Twenty-seven dependencies are resolved one after another, and any one that fails
                // to resolve aborts the whole definition. Several share similar types, so the
                // order of the constructor call below is what maps each one to its parameter.
                val robotTradingUseCase =
                    definitionScope.get(RobotTradingUseCase::class, null, null) as RobotTradingUseCase
                val authTokenStore = definitionScope.get(AuthTokenStore::class, null, null) as AuthTokenStore
                val bottomSheetUseCase =
                    definitionScope.get(BottomSheetUseCase::class, null, null) as BottomSheetUseCase
                val selectedAccountUseCase =
                    definitionScope.get(SelectedAccountUseCase::class, null, null) as SelectedAccountUseCase
                val tradingApiClient =
                    definitionScope.get(TradingApiClient::class, null, null) as TradingApiClient
                val navigation = definitionScope.get(Navigation::class, null, null) as Navigation
                // AbstractFeatureBase is resolved here and again below, and the two results go to
                // two separate constructor positions. Whether they are the same object depends on
                // how that type is defined in the container.
                val abstractFeatureBase =
                    definitionScope.get(AbstractFeatureBase::class, null, null) as AbstractFeatureBase
                val robotListUseCase = definitionScope.get(RobotListUseCase::class, null, null) as RobotListUseCase
                val experimentsUseCase = definitionScope.get(ExperimentsUseCase::class, null, null) as ExperimentsUseCase
                val viewAccountSelectionWrapper =
                    definitionScope.get(ViewAccountSelectionWrapper::class, null, null) as ViewAccountSelectionWrapper
                val profitLossUseCase = definitionScope.get(ProfitLossUseCase::class, null, null) as ProfitLossUseCase
                val robotStartUseCase =
                    definitionScope.get(RobotStartUseCase::class, null, null) as RobotStartUseCase
                val robotStopUseCase = definitionScope.get(RobotStopUseCase::class, null, null) as RobotStopUseCase
                val robotStatusUseCase = definitionScope.get(RobotStatusUseCase::class, null, null) as RobotStatusUseCase
                val robotSettingsUseCase =
                    definitionScope.get(RobotSettingsUseCase::class, null, null) as RobotSettingsUseCase
                val robotStrategyUseCase = definitionScope.get(RobotStrategyUseCase::class, null, null) as RobotStrategyUseCase
                val robotHistoryUseCase =
                    definitionScope.get(RobotHistoryUseCase::class, null, null) as RobotHistoryUseCase
                val robotAssetsUseCase =
                    definitionScope.get(RobotAssetsUseCase::class, null, null) as RobotAssetsUseCase
                val baseViewModel =
                    definitionScope.get(BaseViewModel::class, null, null) as BaseViewModel
                val robotLimitsUseCase =
                    definitionScope.get(RobotLimitsUseCase::class, null, null) as RobotLimitsUseCase
                val robotStatisticsUseCase =
                    definitionScope.get(RobotStatisticsUseCase::class, null, null) as RobotStatisticsUseCase
                val abstractFeatureBase2 =
                    definitionScope.get(AbstractFeatureBase::class, null, null) as AbstractFeatureBase
                val robotTradingStateHolder =
                    definitionScope.get(RobotTradingStateHolder::class, null, null) as RobotTradingStateHolder
                val tutorialUseCase = definitionScope.get(TutorialUseCase::class, null, null) as TutorialUseCase
                val eventsUseCase =
                    definitionScope.get(EventsUseCase::class, null, null) as EventsUseCase
                val authProvider =
                    definitionScope.get(AuthProvider::class, null, null) as AuthProvider
                val experimentProfitLossLimitUseCase =
                    definitionScope.get(ExperimentProfitLossLimitUseCase::class, null, null) as ExperimentProfitLossLimitUseCase
                // Arguments are passed by position in the same order they were resolved above.
                // Reordering either list silently misassigns any two parameters of the same type.
                val viewModel =
                    RobotTradingViewModel(
                        robotTradingUseCase,
                        authTokenStore,
                        bottomSheetUseCase,
                        selectedAccountUseCase,
                        tradingApiClient,
                        navigation,
                        abstractFeatureBase,
                        robotListUseCase,
                        experimentsUseCase,
                        viewAccountSelectionWrapper,
                        profitLossUseCase,
                        robotStartUseCase,
                        robotStopUseCase,
                        robotStatusUseCase,
                        robotSettingsUseCase,
                        robotStrategyUseCase,
                        robotHistoryUseCase,
                        robotAssetsUseCase,
                        baseViewModel,
                        robotLimitsUseCase,
                        robotStatisticsUseCase,
                        abstractFeatureBase2,
                        robotTradingStateHolder,
                        tutorialUseCase,
                        eventsUseCase,
                        authProvider,
                        experimentProfitLossLimitUseCase
                    )
                return viewModel
            }

            16 -> {
                val definitionScope = p0 as DefinitionScope
                val parametersHolder = p1 as ParametersHolder
                // The parameters holder is not used. The result depends only on the registered
                // EventsSource instances.
                val iterable: Iterable<*> =
                    ArrayUtils.toList(definitionScope.getAll(EventsSource::class))
                val compositeEventsUseCase =
                    CompositeEventsUseCase(
                        ArrayUtils.sortedWith(
                            OrderComparator(13),
                            iterable
                        )
                    )
                return compositeEventsUseCase
            }

            17 -> {
                val definitionScope = p0 as DefinitionScope
                val parametersHolder = p1 as ParametersHolder
                val migrationExecutor =
                    MigrationExecutor(definitionScope.getAll(Migration::class))
                return migrationExecutor
            }

            18 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // The selector receives every registered ContentParser in getAll order. An empty
                // registration yields an empty list rather than an error.
                val list = ArrayUtils.toList(definitionScope.getAll(ContentParser::class))
                val parserSelector = ParserSelector(list)
                return parserSelector
            }

            19 -> {
                val definitionScope = p0 as DefinitionScope
                val parametersHolder = p1 as ParametersHolder
                // The store factory is given a deferred function bound to this scope, not a
                // resolved value, so whatever that function builds is produced only when the store
                // calls it.
                val multiInstanceHolder = MultiInstanceHolder.createDefaultDataStore(SwitchedFunction0(definitionScope, 22))
                return multiInstanceHolder
            }

            20 -> {
                val definitionScope = p0 as DefinitionScope
                val parametersHolder = p1 as ParametersHolder
                val context = definitionScope.get(Context::class, null, null) as Context
                val parserQualifier = ParserQualifier.ACTIVITY
                // The Class is resolved under the ACTIVITY qualifier. Without the qualifier, the
                // lookup would target an unqualified Class definition instead.
                val activityClass = definitionScope.get(Class::class, parserQualifier, null) as Class<*>
                val launchIntentFactory = LaunchIntentFactory(context, activityClass)
                return launchIntentFactory
            }

            21 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val resourceProvider =
                    definitionScope.get(ResourceProvider::class, null, null) as ResourceProvider
                val localTokenApiImpl =
                    LocalTokenApiImpl(resourceProvider)
                return localTokenApiImpl
            }

            22 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // The two strings are passed as given to create the coroutine context that the
                // handler runs with.
                val context =
                    CoroutineContexts.createCoroutineNameContext("NavigateUpEventHandler", "event-handler")
                val eventClass = NavigateUpEvent::class
                // The handler is tied to NavigateUpEvent by its class, and no dependencies are
                // resolved from the scope.
                val suspendingHandler = SuspendingHandler(context, eventClass)
                return suspendingHandler
            }

            23 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val navigateUpEventHandler =
                    definitionScope.get(NavigateUpEventHandler::class, null, null) as NavigateUpEventHandler
                val showDialogEventHandler =
                    definitionScope.get(DialogEventHandler::class, null, null) as DialogEventHandler
                val closeDialogEventHandler =
                    definitionScope.get(CloseDialogEventHandler::class, null, null) as CloseDialogEventHandler
                // The first argument is an empty list. The handlers go in as one list in the order
                // navigate-up, show-dialog, close-dialog, and the chain gets its own named
                // coroutine context.
                val navigateUpEventChain =
                    NavigateUpEventChain(
                        EmptyItemList.INSTANCE,
                        ListFactory.asList(arrayOf<EventListenerMarker>(
                            navigateUpEventHandler, showDialogEventHandler, closeDialogEventHandler)),
                        CoroutineContexts.createCoroutineNameContext("NavigateUpEventChain", "chain"))
                return navigateUpEventChain
            }

            24 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val holder =
                    definitionScope.get(RestorePasswordEndEditEventChainHolder::class, null, null) as RestorePasswordEndEditEventChainHolder
                val editingRepo =
                    definitionScope.get(RestorePasswordEditingRepository::class, null, null) as RestorePasswordEditingRepository
                val analyticsEventHandler =
                    definitionScope.get(AnalyticsEventHandler::class, null, null) as AnalyticsEventHandler
                val showErrorEventHandler =
                    definitionScope.get(ShowErrorEventHandler::class, null, null) as ShowErrorEventHandler
                // The holder and the repository are passed ahead of the two handlers, matching the
                // constructor's positions.
                val result = RestorePasswordEventChain(holder, editingRepo, analyticsEventHandler, showErrorEventHandler)
                return result
            }

            25 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                // The handler uses the shared dispatcher instead of a context created for it,
                // unlike branch 22.
                val dispatcher =
                    TaskDispatchers.shared
                val eventClass = MissingAccountEvent::class
                val handler = MissingAccountEventHandler(dispatcher, eventClass)
                return handler
            }

            26 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val processingHolder =
                    definitionScope.get(ProcessingSocialAuthParameterHolder::class, null, null) as ProcessingSocialAuthParameterHolder
                val captchaHolder =
                    definitionScope.get(CaptchaTokenParameterHolder::class, null, null) as CaptchaTokenParameterHolder
                val doSocialAuthRequestEventHandler =
                    definitionScope.get(DoSocialAuthRequestEventHandler::class, null, null) as DoSocialAuthRequestEventHandler
                val processSocialAuthResultEventHandler =
                    definitionScope.get(ProcessSocialAuthResultEventHandler::class, null, null) as ProcessSocialAuthResultEventHandler
                val trySocialLoginEventHandler =
                    definitionScope.get(TrySocialLoginEventHandler::class, null, null) as TrySocialLoginEventHandler
                val showErrorEventHandler =
                    definitionScope.get(ShowErrorEventHandler::class, null, null) as ShowErrorEventHandler
                val saveTokenEventHandler =
                    definitionScope.get(SaveTokenEventHandler::class, null, null) as SaveTokenEventHandler
                val analyticsEventHandler =
                    definitionScope.get(AnalyticsEventHandler::class, null, null) as AnalyticsEventHandler
                val postAuthEventHandler =
                    definitionScope.get(PostAuthEventHandler::class, null, null) as PostAuthEventHandler
                val trySocialRegistrationEventHandler =
                    definitionScope.get(TrySocialRegistrationEventHandler::class, null, null) as TrySocialRegistrationEventHandler
                val markAsOurUserEventHandler =
                    definitionScope.get(MarkAsOurUserEventHandler::class, null, null) as MarkAsOurUserEventHandler
                val dispatcher = TaskDispatchers.shared
                val chain =
                    SocialAuthEventChain(
                        ListFactory.asList(arrayOf<StateBackedMessage>(processingHolder, captchaHolder)),
                        ListFactory.asList(arrayOf<EventListenerMarker>(doSocialAuthRequestEventHandler, processSocialAuthResultEventHandler, trySocialLoginEventHandler, saveTokenEventHandler, showErrorEventHandler, analyticsEventHandler, trySocialRegistrationEventHandler, postAuthEventHandler, markAsOurUserEventHandler)),
                        dispatcher
                    )
                return chain
            }

            27 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val analyticsHandler =
                    definitionScope.get(AnalyticsEventHandler::class, null, null) as AnalyticsEventHandler
                val hideSheetHandler =
                    definitionScope.get(DialogEventHandler::class, null, null) as DialogEventHandler
                val googleMissingAccountErrorHandler =
                    definitionScope.get(GoogleMissingAccountErrorHandler::class, null, null) as GoogleMissingAccountErrorHandler
                // The three handlers are listed in the order analytics, dialog, missing-account
                // error.
                val eventSenders =
                    ListFactory.asList(arrayOf<EventListenerMarker>(analyticsHandler, hideSheetHandler, googleMissingAccountErrorHandler))
                val dispatcher = TaskDispatchers.shared
                val eventChain =
                    GoogleSignInEventChain(
                        EmptyItemList.INSTANCE,
                        eventSenders,
                        dispatcher
                    )
                return eventChain
            }

            28 -> {
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val configRepository =
                    definitionScope.get(ConfigRepository::class, null, null) as ConfigRepository
                val authTokenStoreReactiveAccess =
                    definitionScope.get(AuthTokenAccess::class, null, null) as AuthTokenAccess
                val analyticsRepository =
                    definitionScope.get(AnalyticsRepository::class, null, null) as AnalyticsRepository
                val preferences =
                    definitionScope.get(Preferences::class, null, null) as Preferences
                val apiClient =
                    definitionScope.get(ApiClient::class, null, null) as ApiClient
                val api2ClientForTradingAndWallet =
                    definitionScope.get(TradingApiClient::class, null, null) as TradingApiClient
                val responseMapper =
                    definitionScope.get(TradeResponseMapper::class, null, null) as TradeResponseMapper
                val indicatorConfigMapper =
                    definitionScope.get(IndicatorConfigMapper::class, null, null) as IndicatorConfigMapper
                val logger =
                    definitionScope.get(AppLogger::class, null, null) as AppLogger
                // The named qualifier picks the trading TokenRefreshListener definition. The last
                // branch uses a different name to get the platform one, so the two strings must
                // match their definitions exactly.
                val qualifier = NamedQualifier("com.multiplatform.feature.auth.api.di.TradingTokenProviderQualifier")
                val tradingTokenRefreshListener =
                    definitionScope.get(TokenRefreshListener::class, qualifier, null) as TokenRefreshListener
                // Ten dependencies are passed by position. Three of them are clients of similar
                // kinds, so their order must follow the constructor.
                val robotLocalCache =
                    RobotLocalCache(
                        configRepository,
                        authTokenStoreReactiveAccess,
                        analyticsRepository,
                        preferences,
                        apiClient,
                        api2ClientForTradingAndWallet,
                        responseMapper,
                        indicatorConfigMapper,
                        logger,
                        tradingTokenRefreshListener
                    )
                return robotLocalCache
            }

            else -> {
                // This branch catches every id not listed above, including negative and larger
                // values. An unexpected id therefore builds a PlatformWebSocketConnector rather
                // than failing.
                val definitionScope = p0 as DefinitionScope
                val it = p1 as ParametersHolder
                val configRepository =
                    definitionScope.get(ConfigRepository::class, null, null) as ConfigRepository
                val qualifier = NamedQualifier("com.multiplatform.feature.auth.api.di.PlatformTokenProviderQualifier")
                val platformTokenRefreshListener =
                    definitionScope.get(TokenRefreshListener::class, qualifier, null) as TokenRefreshListener
                // The connector takes the config repository and the listener resolved under the
                // platform qualifier, not the trading one used by branch 28.
                return PlatformWebSocketConnector(configRepository, platformTokenRefreshListener)
            }
        }
    }

}
