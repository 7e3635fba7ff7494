/*
 * Sends JavaScript snippets to a web view through a single channel. Account changes, chart asset
 * changes, configured scripts and a specific script are all queued on messageChannel, and one
 * collector launched in init hands each snippet to the injector's injectScript in order. State
 * flows hold robot trading, scroll fraction, pause, resume and chart asset flags; further
 * collectors react to combinations of these with the account id and the robot trading use case. A
 * polling job starts once the scroll fraction exceeds 0.6 while robot trading is off, and
 * stopPolling cancels it. All coroutines run in the supplied scope.
 */
package unnamed

import kotlin.Float

class WebViewScriptController(
    selectedAccountUseCase: SelectedAccountUseCase,
    robotTradingUseCase: RobotTradingUseCase,
    val scope: kotlinx.coroutines.CoroutineScope,
    val scriptTarget: ScriptKind,
    injector: ScriptInjector,
    val currentBetAssetId: TradingStateProvider,
    val scriptsProvider: ScriptsProvider,
    val specificScriptsProvider: DepositScriptsPort,
) : ScriptDelegate {
    // Unbounded channel of scripts waiting to be injected.
    val messageChannel = CompletableFactory.createChannel(Int.MAX_VALUE, 6, null)

    val robotTradingState = FloatStateFactory.stateFlowOf(false)
    val scrollFractionState = FloatStateFactory.stateFlowOf(0f)
    val pauseState = FloatStateFactory.stateFlowOf(false)
    val resumeState = FloatStateFactory.stateFlowOf(false)
    /**
     * The use case must be SelectedAccountUseCaseImpl, or the cast throws ClassCastException
     * during construction.
     */
    val accountIdFlow = MappedFlow(
        AccountFlowMapper((selectedAccountUseCase as SelectedAccountUseCaseImpl).accountFlow, 1),
        6
    )
    val chartAssetState = FloatStateFactory.stateFlowOf(false)
    /**
     * Emits only when the combined result of scroll fraction, robot trading, pause and chart asset
     * changes.
     */
    val combinedState = CoroutineCalls.distinctUntilChanged(
        CoroutineCalls.combine4(
            scrollFractionState,
            robotTradingState,
            pauseState,
            chartAssetState,
            ThresholdSuspendLambda(5, null)
        )
    )

    var pollingJob: CompletableResult? = null

    init {
        // Shares the use case's mapped robot trading flow in the scope as a state flow that starts
        // at false.
        val robotTradingFlow = CoroutineCalls.stateIn(
            FlowMapper(FlowAdapters.wrap((robotTradingUseCase as RobotTradingUseCaseImpl).robotTradingFlow), 27),
            scope,
            SharingStrategies.DEFAULT,
            false
        )

        // Reacts whenever robot trading, pause or a changed account id updates.
        CoroutineCalls.launchIn(
            FlowCollector2(
                13, CoroutineContext2(
                    CoroutineCalls.combine3(
                        robotTradingState,
                        pauseState,
                        CoroutineCalls.distinctUntilChanged(accountIdFlow),
                        CombineStatesLambda(4, null)
                    ), 10
                ), StateChangeCollector(this, null)
            ), scope
        )

        // Pairs the local robot trading flag with the shared use-case flow.
        CoroutineCalls.launchIn(
            FlowCollector2(
                13,
                FlowOperator(
                    SuspendingCall2(
                        robotTradingState,
                        FlowWrapper(robotTradingFlow, 9),
                        RobotStateCombiner(3, null)
                    ), 2
                ), RobotStateCollector(this, null)
            ), scope
        )

        // The only reader of messageChannel, so scripts are injected one at a time in the order
        // they were sent.
        CoroutineCalls.launchIn(
            FlowCollector2(
                13, CoroutineContext2(
                    ChannelDrainLambda(CollectOperator(messageChannel), null)
                ), CredentialExceptionTypeReference(
                    2,
                    injector,
                    ScriptInjector::class.java,
                    "injectScript",
                    "injectScript(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    3
                )
            ), scope
        )
    }

    suspend fun injectAccountChange() {
        // A null account id is logged and nothing is queued. For example, id 42 queues
        // window.AppModule.onChangeAccount("42");
        val accountId = CoroutineCalls.first(accountIdFlow) as String?
        if (accountId == null) {
            Logger.log("WebViewScriptDelegateBase", LogMessage(9))
            return
        }
        val script = TextConcat.join("window.AppModule.onChangeAccount(\"", accountId, "\");") as String?
        if (script == null) {
            Logger.log("WebViewScriptDelegateBase", ScriptLogMessage(this, 0))
            return
        }
        messageChannel.send(script)
    }

    suspend fun injectChartAssetChange() {
        // The provider must be TradingStateProviderImpl, or the cast throws ClassCastException; a
        // null asset id is only logged.
        val assetId = CoroutineCalls.first((currentBetAssetId as TradingStateProviderImpl).currentAssetId) as String?
        if (assetId == null) {
            Logger.log("WebViewScriptDelegateBase", LogMessage(10))
            return
        }
        val script = TextConcat.join("window.AppModule.onChangeChartAsset(\"", assetId, "\");") as String?
        if (script == null) {
            Logger.log("WebViewScriptDelegateBase", ScriptLogMessage(this, 1))
            return
        }
        messageChannel.send(script)
    }

    suspend fun injectAllScripts() {
        // Queues every script configured for scriptTarget in the order the repository returns
        // them.
        for (script in (scriptsProvider as ScriptsRepository).scriptsFor(scriptTarget)) {
            messageChannel.send(script)
        }
    }

    /**
     * Clears the robot trading flag as well as cancelling the job, so a later maybeStartPolling
     * call can launch a new one.
     */
    fun stopPolling() {
        robotTradingState.updateState(null, false)
        pollingJob?.cancel(null)
        pollingJob = null
    }

    suspend fun injectSpecificScript() {
        // Nothing is sent when the repository has no specific script.
        val script = (specificScriptsProvider as ScriptsRepository).specificScript() ?: return
        messageChannel.send(script)
    }

    /**
     * Sets both the pause and resume flags to true.
     */
    fun setPauseFlags() {
        pauseState.updateState(null, true)
        resumeState.updateState(null, true)
    }

    fun setScrollFraction(f: Float) {
        scrollFractionState.updateState(null, f)
        maybeStartPolling()
    }

    fun maybeStartPolling() {
        // Any fraction of 0.6 or below returns here, including NaN, because the check is negated;
        // an example is 0.5, while 0.7 passes.
        if (!((scrollFractionState.value as Number).toFloat() > 0.6f)) return
        if (robotTradingState.value == true) return
        // Resume is cleared only once the fraction is past the threshold and robot trading is off.
        resumeState.updateState(null, false)
        if (robotTradingState.value == true) return
        // Keeps an already active job, so repeated scroll updates above the threshold launch at
        // most one job.
        if (pollingJob != null && pollingJob?.isActive() == true) return
        if (pollingJob != null && pollingJob?.isActive() == true) {
            stopPolling()
        }
        // Keeps the new job so stopPolling can cancel it later.
        pollingJob = CoroutineBuilders.launch(scope, null, null, PollingLambda(this, null), 3)
    }
}
