/*
 * Combines trading, user, refill-amount and selected-account flows into one AccountState exposed
 * as a StateFlow, and maps each RobotTradingAction to a use case: closing the bottom sheet,
 * resetting the demo balance, opening the top-up route or tracking an analytics event.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class RobotTradingViewModel2(
    val bottomSheetUseCase: BottomSheetUseCase,
    robotTradingUseCase: RobotTradingUseCase,
    robotUserUseCase: RobotUserUseCase,
    val resetDemoBalanceUseCaseBase: ResetDemoBalanceUseCase,
    selectedAccountUseCase: SelectedAccountUseCase,
    val navigation: Navigation,
    val eventsUseCase: EventsUseCase,
    val isShowUseCase: IsShowUseCase,
    val urlProvider: UrlProvider,
    val connectivityProvider: ConfigRepository,
    demoAccountRefillAmountUseCase: DemoAccountRefillAmountUseCase
) : BaseViewModel<RobotTradingAction>() {

    /**
     * The state is built only from the user balance (0 when the user is null), the account type
     * and the currency symbol (empty when null); until the combined flows emit, it holds a demo
     * account with 10000.0 and a dollar sign.
     */
    val stateFlow = combine(
        toFlow(mapState((robotTradingUseCase as RobotTradingUseCaseImpl).state)),
        MappedFlow(toFlow(mapState((robotUserUseCase as RobotUserUseCaseImpl).state)), 6),
        (demoAccountRefillAmountUseCase as DemoAccountRefillAmountUseCaseImpl).flow,
        selectedAccountUseCase.accountTypeFlow(),
        selectedAccountUseCase.currencySymbolFlow()
    ) { trading, user, refillAmount, accountType, currencySymbol ->
        AccountState(
            accountType = accountType,
            accountBalance = user?.getBalance().orZero(),
            currencySymbol = currencySymbol.orEmpty(),
        )
    }.stateIn(viewModelScope, StartStrategy, AccountState(AccountType.DEMO, 10000.0, "\$"))

    override fun handleAction(action: RobotTradingAction) {
        when (action) {
            is CloseAction -> bottomSheetUseCase.close()
            // The reset runs in its own coroutine, so the sheet closes at once without waiting for
            // it to finish.
            ResetDemoBalanceAction -> {
                viewModelScope.launch {
                    resetDemoBalanceUseCaseBase.get()
                }
                bottomSheetUseCase.close()
            }

            // Navigation runs in viewModelScope, so it is cancelled if the view model is cleared
            // first.
            OpenTopUpAction -> {
                viewModelScope.launch {
                    navigation.open(RobotAccountTopUp.route)
                }
            }

            is TrackEventAction -> eventsUseCase.track(AnalyticsEvent(name = action.eventName))
        }
    }
}
