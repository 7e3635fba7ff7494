/*
 * Drives the profit-limit screen. Typed input is parsed into sourceState, and the use case's limit
 * flow is transformed and shared as state. Both feed a validation pipeline and the combined
 * uiState. onAction routes clicks to analytics, navigation, bottom-sheet calls or coroutines on
 * viewModelScope. state is a property initialiser declared above init, so it is built before init
 * combines it.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class ProfitLimitViewModel(
    val navigation: Navigation,
    val bottomSheetUseCase: BottomSheetUseCase,
    val profitLimitUseCase: ProfitLimitUseCase,
    val awaitPrefsValuesUseCase: ClockProvider,
    robotUserUseCase: RobotUserUseCase,
    selectedAccountUseCase: SelectedAccountUseCase,
    val eventsUseCase: EventsUseCase,
) : ScreenD<ProfitLimitAction>() {
    /**
     * Holds the entered limit as text, starting at "20"; onAction writes either an empty string or
     * the parsed limit's toString.
     */
    val sourceState = StateFlows.mutable("20")

    /**
     * Transforms the use case's limit flow through ProfitLimitHandler and shares it in
     * viewModelScope, so both pipelines in init reuse one upstream.
     */
    val state = FlowOps.share(
        TransformedFlow(
            13,
            Flows.adapt((profitLimitUseCase as ProfitLimitUseCaseImpl).limitFlow),
            ProfitLimitHandler(this, null),
        ),
        viewModelScope,
        SharePolicy.Default,
        1,
    )

    val uiState: UiStateFlow

    init {
        val robotUser = Flows.adapt(observe((robotUserUseCase as RobotUserUseCaseImpl).robotUser))

        // Runs CheckInput on each combination of state and sourceState for as long as
        // viewModelScope lives; the launched job is not kept.
        FlowOps.launchIn(
            TransformedFlow(
                13,
                CombinedFlow(state, sourceState, SuspendLambdas(3, 8, null)),
                CheckInput(this, null),
            ),
            viewModelScope,
        )

        // Combines the limit, the input, the robot user and the selected account through
        // CollectUiState; an empty ProfitLimitUiState is the starting value.
        uiState = FlowOps.stateIn(
            FlowOps.combine(
                state,
                sourceState,
                robotUser,
                AccountFlows.selected(selectedAccountUseCase),
                CollectUiState(this, null, 0),
            ),
            viewModelScope,
            SharePolicy.Default,
            ProfitLimitUiState(null, "", false, false, null),
        )
    }

    /**
     * Any action that no branch matches throws UnmatchedActionException.
     */
    override fun onAction(action: ProfitLimitAction) {
        when (action) {
            BlockedClick -> {
                this.eventsUseCase.track(BlockEvent(BlockReason.ProfitLimitBlocked))
                this.eventsUseCase.track(LimitEvent(LimitKind.MaxProfit))
                (this.navigation as NavigationImpl).navigate(
                    ProfitLimitDestination::class,
                    NavigationStyle.Default,
                    EmptyArgs
                )
                BottomSheets.hide(this.bottomSheetUseCase)
            }
            ContinueClick -> {
                // Continue handling runs as a coroutine on viewModelScope, so onAction returns
                // before it finishes; preset clicks work the same way.
                Launcher.launch(this.viewModelScope, null, null, HandleOnContinue(this, null), 3)
            }
            SettingsClick -> {
                this.eventsUseCase.track(SettingsToggleEvent(true))
                this.eventsUseCase.track(SettingsOpenedEvent)
                (this.bottomSheetUseCase as BottomSheetUseCaseImpl).show(SheetContent.Settings)
            }
            CloseClick -> {
                this.eventsUseCase.track(SheetClosedEvent)
                BottomSheets.hide(this.bottomSheetUseCase)
            }
            else -> if (action is InputChanged) {
                // Whitespace-only text stores ""; other text goes through parseLimit, and the
                // result's toString is stored, so both pipelines see the new value.
                sourceState.setValue(
                    if (TextChecks.isBlank(action.text)) ""
                    else (profitLimitUseCase as ProfitLimitUseCaseImpl).parseLimit(action.text).toString()
                )
            } else {
                if (action is AnalyticsAction) {
                    this.eventsUseCase.track(ProfitLimitEvent(action.value))
                } else if (action is PresetClick) {
                    Launcher.launch(this.viewModelScope, null, null, HandleOnPreset(this, action, null), 3)
                } else {
                    throw UnmatchedActionException(0)
                }
            }
        }
    }
}
