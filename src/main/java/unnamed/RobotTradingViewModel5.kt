/*
 * Backs a profit-limit-reached bottom sheet. It combines trading and user state into one state
 * flow and turns actions into analytics, navigation and hiding the sheet.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class RobotTradingViewModel5(
    private val navigation: Navigation,
    private val bottomSheetUseCase: BottomSheetUseCase,
    robotTradingUseCase: RobotTradingUseCase,
    robotUserUseCase: RobotUserUseCase,
    private val eventsUseCase: EventsUseCase,
) : ActionViewModel<ProfitLimitReachedState, ProfitLimitReachedAction, Any>() {

    /**
     * Both sources drop repeated values before they are combined. The state is shared in the
     * model's scope while subscribed and starts at 0.0, 0.0, "USD" and false until the combined
     * flow emits.
     */
    val state = run {
        val tradingFlow = FlowUtils.distinct(observe((robotTradingUseCase as RobotTradingUseCaseImpl).tradingState))
        val userFlow = FlowUtils.distinct(observe((robotUserUseCase as RobotUserUseCaseImpl).userState))
        FlowCombinators.stateIn(
            FlowCombinators.combine(
                MappedFlow(20, tradingFlow, this),
                UserFlowMapper(userFlow, 0),
                FlowCombinators.wrapFlow(UserFlowMapper(userFlow, 1)),
                CombineBlock(4, 1, null),
            ),
            scope(),
            SharingPolicies.whileSubscribed,
            ProfitLimitReachedState(0.0, 0.0, "USD", false),
        )
    }

    override fun handleAction(action: ProfitLimitReachedAction) {
        when (action) {
            is OpenEarnAction -> {
                // Tracks a screen event and then an earn-dialog event, then navigates to the earn
                // destination, and only after that hides the sheet.
                eventsUseCase.track(
                    ScreenEvent(ScreenName.ProfitLimitReached)
                )
                eventsUseCase.track(
                    AnalyticsEvent2(AnalyticsEntity.EarnDialog)
                )
                (navigation as NavigationImpl).navigate(EarnDestination::class, RouteKey.standard, emptyList())
                bottomSheetUseCase.hide()
            }

            // Dismiss and close only hide the sheet and track nothing.
            DismissAction, CloseAction -> bottomSheetUseCase.hide()
        }
    }
}
