/*
 * Drives the active-robot screen by merging robot, user, network, platform, account-selector,
 * close-on-stop and active-deal streams into one eagerly shared ActiveRobotState, and by turning
 * user actions into use-case calls, bottom sheets and analytics events. Suspending work runs in
 * the view model's scope. Action handling reads dealsState to toggle the close-on-stop flag, and
 * buildProfitLossLabel reads the latest combined state to choose the currency in a profit/loss
 * label.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class ActiveRobotViewModel(
    private val navigation: Navigation,
    robotUserUseCase: RobotUserUseCase,
    private val robotTradingUseCase: RobotTradingUseCase,
    currentBetUseCase: NetworkMonitor,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val eventsUseCase: EventsUseCase,
    private val showChartEventProvider: Localizer,
    internal val dealsLocalRepository: ReasonMapper,
    private val dealsAnalyticsUseCase: Telemetry,
    dealsActiveUseCase: SearchService,
    isPlatformShownUseCase: SessionTimer,
    isShowUseCase: AccountRepository,
    private val redesignActiveRobotUseCase: Navigator,
    betChartStore: Wallet,
    private val experimentProfitLossLimitUseCase: ExperimentProfitLossLimitUseCase,
) : ScreenL<ActiveRobotAction>() {

    /**
     * Starts false and fills the isShown slot of the combined state.
     */
    private val isShownState = MutableStateFlow(false)

    internal val dealsState: StateFlow<Boolean>

    private val betChartState: StateFlow<ActiveRobotState>

    init {
        val robotFlow = scoped(robotTradingUseCase.observeCurrentRobot()).toBuffered()
        val userFlow = scoped(robotUserUseCase.observe()).toBuffered()

        // Started eagerly so that dealsState.value follows the repository flag before any UI
        // collects it; it reads false until the first emission.
        dealsState = dealsLocalRepository.isCloseActiveTradeOnStop.stateIn(scope, SharingStarted.Eagerly, false)

        // Rebuilt on each combined emission, which also calls isRedesignActive every time;
        // ActiveRobotState.Initial is exposed until the first one.
        betChartState = combine(
            MappedFlow(robotFlow, 5),
            currentBetUseCase.isNetworkAvailable,
            userFlow,
            isShownState,
            isPlatformShownUseCase.data,
            isShowUseCase.shouldShowAccountSelectorOnMobile,
            dealsState,
            dealsActiveUseCase.activeDeals.toBuffered(),
        ) { robot, isNetworkAvailable, user, isShown, platformData, shouldShowAccountSelector, isCloseActiveTradeOnStop, activeDeals ->
            ActiveRobotState(
                robot,
                isNetworkAvailable,
                user,
                isShown,
                platformData,
                shouldShowAccountSelector,
                isCloseActiveTradeOnStop,
                activeDeals,
                isRedesignActive(),
            )
        }.stateIn(scope, SharingStarted.Eagerly, ActiveRobotState.Initial)
    }

    private val betChartItems = betChartStore.columnItems

    override val isBetChartItems get() = betChartItems

    override fun handleAction(action: ActiveRobotAction) {
        when (action) {
            ActiveRobotAction.HistoryClicked -> {
                bottomSheetUseCase.selectItem(
                    HistoryTradesSheet
                )
            }

            ActiveRobotAction.StopClicked -> {
                scope.launch {
                    robotTradingUseCase.stopRobot()
                }
            }

            ActiveRobotAction.ChartClicked -> {
                scope.launch {
                    showChartEventProvider.showChart()
                }
            }

            ActiveRobotAction.CloseTradeClicked -> {
                scope.launch {
                    // Writes the inverse of the cached flag; before the repository's first
                    // emission that cache is false, so the first tap writes true.
                    dealsLocalRepository.setCloseActiveTradeOnStop(!dealsState.value)
                }
            }

            ActiveRobotAction.CancelClicked -> {
                // This only records the Cancel analytics event and does not call
                // robotTradingUseCase; the sheet is closed right after.
                stopRobot(StopAction.Cancel)

                bottomSheetUseCase.closeBottomSheet()
            }

            ActiveRobotAction.CurrentInvestmentClicked -> {
                // The screen event is tracked before the click event, and then the sheet opens.
                eventsUseCase.track(ScreenEvent(AnalyticsScreen.CurrentInvestment))
                eventsUseCase.track(AnalyticsEvent(AnalyticsTarget.CurrentInvestment))

                bottomSheetUseCase.selectItem(
                    CurrentInvestmentSheet
                )
            }
        }
    }

    suspend fun buildProfitLossLabel(profitLossLimit: String?): String {
        // Falls back to "$" when the account currency is missing or empty
        val cashBalanceCode = betChartState.value.currentInvestment?.account?.currency?.code
            ?.takeIf { it.isNotEmpty() } ?: "\$"

        // If the limit-type lookup fails, the Default branch is used.
        return when (experimentProfitLossLimitUseCase.getLimitType().getOrDefault(ProfitLossLimitType.Default)) {
            ProfitLossLimitType.NewProfitLossLimit -> {
                // For example, currency "USD" with "-12.5" gives "-USD12.5"; null or unparsable
                // input becomes 0.0 and gives "+USD0.0".
                val value = profitLossLimit?.toDoubleOrNull() ?: 0.0

                buildString {
                    if (value < 0) append("-") else append("+")
                    append(cashBalanceCode)
                    append(abs(value))
                }
            }

            else -> buildString {
                append(cashBalanceCode)
                // The raw string is appended without parsing, so "-12.5" with no currency gives
                // "$-12.5"; only null becomes "0.0".
                append(profitLossLimit ?: 0.0)
            }
        }
    }

    // The use case is queried, but its result is not used: the redesign is always reported as inactive
    suspend fun isRedesignActive(): Boolean {
        redesignActiveRobotUseCase.checkActive()
        return false
    }

    open suspend fun getLauncher(value: Long?): String? {
        // For example, 42 gives "42" and null stays null; the function is open, so subclasses can
        // replace this mapping.
        return value?.toString()
    }

    fun stopRobot(action: StopAction) {
        val eventName = "${RobotAnalytics.eventPrefix} - Stop robot"
        // The action value is converted by toParamValue and sent under the key "action", together
        // with the prefixed event name.
        val params = mapOf("action" to toParamValue(action.value))
        eventsUseCase.track(AnalyticsEvent(eventName, params))
    }
}
