/*
 * Screen state for robot trading settings. It combines the trading and user state flows into one
 * StateFlow, which starts as Loading and stays active only while it has subscribers. It also
 * handles the trading action by navigating forward and closing the bottom sheet.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class RobotTradingViewModel4(
  private val navigation: Navigation,
  private val bottomSheetUseCase: BottomSheetUseCase,
  robotTradingUseCase: RobotTradingUseCase,
  robotUserUseCase: RobotUserUseCase,
  private val eventsUseCase: EventsUseCase,
) : BaseActivityState<SettingsViewState>() {

  /**
   * The two sources are buffered so a slow combine does not block their producers.
   */
  val uiState: StateFlow<RobotSettingsViewState> = CombinedFlow(
    MappedFlow(observeFlow((robotTradingUseCase as RobotTradingUseCaseImpl).tradingState).buffer(), 25),
    MappedFlow(observeFlow((robotUserUseCase as RobotUserUseCaseImpl).userState).buffer(), 24),
    CombineTransform(3, 4, null),
  ).stateIn(viewModelScope(), BaseViewModel.WhileSubscribed, RobotSettingsViewState.Loading)

  override fun onAction(viewAction: ViewAction) {
    when (viewAction) {
      // Navigation happens before the sheet is hidden; any other action is ignored.
      TradingAction -> {
        (navigation as NavigationImpl).navigate(DestinationScreen::class, NavigationMode.Forward, EmptyNavArgs)
        bottomSheetUseCase.hide()
      }
    }
  }
}
