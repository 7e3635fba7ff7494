/*
 * View model for a robot trading screen that merges assets, config, the selected account, the user
 * and a loading flag into one RobotState flow. It turns UI actions into navigation, bottom-sheet
 * selections, analytics tracking or background refreshes. The init block must create
 * isLoadingStore before state, because the combine reads it. A reload sets the loading flag around
 * a refresh call, so the combined state shows loading while the refresh runs. stores exposes the
 * feature stores as one list.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RobotTradingViewModel(
    private val robotTradingUseCase: RobotTradingUseCase,
    configUseCase: EmittingFlow,
    internal val bottomSheetUseCase: BottomSheetUseCase,
    selectedAccountUseCase: SelectedAccountUseCase,
    robotUserUseCase: RobotUserUseCase,
    internal val navigation: Navigation,
    val profitLimitStore: AbstractFeatureBase,
    val robotAccountStore: RobotAccountStore,
    val durationSelectionStore: DurationSelectionStore,
    val indicatorSelectionStore: IndicatorSelectionStore,
    val profitLimitReachedStore: ProfitLimitReachedStore,
    val robotAccountSelectionStore: RobotAccountSelectionStore,
    val robotAmountStore: RobotAmountStore,
    val robotAssetSelectionStore: RobotAssetSelectionStore,
    val robotAssetStore: RobotAssetStore,
    val robotBetStore: RobotBetStore,
    val robotCurrentInvestmentStore: RobotCurrentInvestmentStore,
    val robotDurationStore: RobotDurationStore,
    val robotErrorStore: BaseViewModel,
    val robotFooterStore: RobotFooterStore,
    val robotIndicatorStore: RobotIndicatorStore,
    val robotProfitLimitStore: AbstractFeatureBase,
    val robotStrategyStore: RobotStrategyStore,
    val strategySelectionStore: StrategySelectionStore,
    private val eventsUseCase: EventsUseCase,
    snackBarUseCase: AuthProvider,
    profitLossLimitUseCase: ExperimentProfitLossLimitUseCase,
) : ViewModelBase() {

    /**
     * True only while runWithLoading is in progress; it feeds directly into the combined state.
     */
    private val isLoadingStore: MutableStateFlow<Boolean>
    val state: StateFlow<RobotState>
    /**
     * Builds a new list of the 18 stores on each read, in constructor order; bottomSheetUseCase is
     * not among them.
     */
    override val stores: List<BaseStore>
        get() = listOf(this.profitLimitStore, this.robotAccountStore, this.durationSelectionStore, this.indicatorSelectionStore, this.profitLimitReachedStore, this.robotAccountSelectionStore, this.robotAmountStore, this.robotAssetSelectionStore, this.robotAssetStore, this.robotBetStore, this.robotCurrentInvestmentStore, this.robotDurationStore, this.robotErrorStore, this.robotFooterStore, this.robotIndicatorStore, this.robotProfitLimitStore, this.robotStrategyStore, this.strategySelectionStore)

    init {
        val assetsFlow = observe(robotTradingUseCase.assets).toBuffered()
        val configFlow = observe(configUseCase.configFlow()).toBuffered()
        val userFlow = observe(robotUserUseCase.user).toBuffered()
        this.isLoadingStore = MutableStateFlow(false)
        // AccountStatusCoroutine is the transform for the latest five values. With
        // SharingStarted.Eagerly, collection starts as soon as the view model is created, and
        // state stays RobotState.DEFAULT until every source has emitted at least once.
        this.state = combine(
            assetsFlow,
            configFlow,
            selectedAccountUseCase.asFlow(),
            userFlow,
            this.isLoadingStore,
            AccountStatusCoroutine(this, profitLossLimitUseCase)
        ).stateIn(scope, SharingStarted.Eagerly, RobotState.DEFAULT)
        snackBarUseCase.register(this)
    }

    /**
     * Refresh failures come back inside the returned result. A CancellationError is ignored, and
     * any other error opens a BottomSheetError sheet before the flag is cleared.
     */
    private suspend fun runWithLoading() {
        this.isLoadingStore.value = true
        val result = this.robotTradingUseCase.refresh()
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // cancellations are not reported to the user
            val error = if (throwable is CancellationError) null else BottomSheetError()
            if (error != null) {
                this.bottomSheetUseCase.selectItem(error)
            }
        }
        this.isLoadingStore.value = false
    }

    override fun onEvent(event: UiAction) {
        handleAction(event as RobotAction)
    }

    /**
     * Update and reload each launch their own coroutine on scope, so repeated actions can run at
     * the same time; the other actions complete synchronously.
     */
    fun handleAction(action: RobotAction) {
        when (action) {
            is UpdateRobotAction -> scope.launch(block = UpdateRobotCoroutine(action, this))
            // Back hands the bottom sheet use case to ChannelUtils.close instead of navigating.
            BackAction -> ChannelUtils.close(this.bottomSheetUseCase)
            ReloadAction -> scope.launch { runWithLoading() }
            OpenAccountAction -> {
                this.eventsUseCase.track(AccountEvent(AccountType.RealAccount))
                this.navigation.navigate(AccountSettingsScreen::class, RouteKey.ACCOUNT_SETTINGS, emptyMap())
            }
            is OpenOptionAction -> when (action.id.ordinal) {
                0 -> {
                    this.eventsUseCase.track(OptionEvent(OptionType.MainOptions))
                    this.bottomSheetUseCase.selectItem(BottomSheetItem(SheetType.MainOption))
                }
                1 -> {
                    this.eventsUseCase.track(OptionEvent(OptionType.RiskManagement))
                    val bottomSheetItem2 = BottomSheetItem(SheetType.RiskManagement)
                    this.bottomSheetUseCase.selectItem(bottomSheetItem2)
                }
                2 -> {
                    val bottomSheetItem3 = BottomSheetItem(SheetType.ProfitAndLossLimit)
                    this.bottomSheetUseCase.selectItem(bottomSheetItem3)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            is AnalyticsAction -> this.eventsUseCase.track(AnalyticsEvent(action.value))
        }
    }
}
