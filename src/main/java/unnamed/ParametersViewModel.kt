/*
 * Builds the parameters screen state by combining the robot parameters configuration, a show flag
 * and the robot user into one StateFlow, and handles the back arrow by hiding the bottom sheet.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class ParametersViewModel(
    configUseCase: GetRobotParametersConfigUseCase,
    isShowUseCase: GetIsFbsParametersCbUseCase,
    robotUserUseCase: GetRobotUserUseCase,
    private val bottomSheetUseCase: HideBottomSheetUseCase
): BaseViewModel() {

    val parameters = listOf(
        RobotParameters.InitialAmount,
        RobotParameters.Duration,
        RobotParameters.TradingAsset,
        RobotParameters.Indicator,
        RobotParameters.Strategy,
        RobotParameters.ProfitLimit,
        RobotParameters.ProfitLimitNew,
        RobotParameters.LossLimit
    )

    /**
     * Emits only after all three flows have emitted; Eagerly starts collecting at creation, so the
     * empty state shows until then.
     */
    val state = combine(
        configUseCase().distinctUntilChanged(),
        isShowUseCase(),
        robotUserUseCase().distinctUntilChanged(),
        ::mapToUiState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ParametersUiState(emptyList(), "")
    )

    /**
     * Any action that is not a FragmentViewAction throws ClassCastException.
     */
    override fun onAction(action: ViewAction) = when (action as FragmentViewAction) {
        FragmentViewAction.ArrowBackAction -> bottomSheetUseCase()
    }
}
