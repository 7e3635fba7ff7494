/*
 * Once startObserving runs, this view model collects robot trading state and activation events in
 * its own scope and turns each outcome into a bottom sheet selection. handleOutcome returns at
 * once when z is true and softError is false. A ProfileModel result shows the reward sheet after
 * tracking an analytics event, and loss-limit, balance, activation-failure and error results map
 * to their own sheets.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

import org.koin.core.Koin

// Observes robot trading and activation outcomes and shows the matching bottom sheet.
class RobotTradingViewModel3(
    val robotTradingUseCase: RobotTradingUseCase,
    val bottomSheetUseCase: BottomSheetUseCase,
    val robotUserUseCase: RobotUserUseCase,
    val activationListenerUseCase: ActivationListenerUseCase,
    val robotUserRawUseCaseBase: UserRegistrationViewModel,
    val eventsUseCase: EventsUseCase,
    val navigation: Navigation2,
    val errorDialogTypeResolver: ErrorDialogTypeResolver,
) : ViewModelBase(), AuthTokenProvider2, ApiSource {

    override fun startObserving() {
        // Both flows are wrapped by FlowOperator with the same code 13 and a collector bound to
        // this view model, then launched in scope().
        val robotTradingFlow = FlowAdapters.buffer(robotTradingUseCase.state)
        FlowLaunch.launchIn(FlowOperator(13, robotTradingFlow, RobotTradingCollector(this, null)), scope())
        val activationFlow = activationListenerUseCase.activations
        FlowLaunch.launchIn(FlowOperator(13, activationFlow, ActivationCollector(this, null)), scope())
    }

    override fun getKoin(): Koin {
        return KoinAccess.koin()
    }

    suspend fun handleOutcome(xq: ProfileResult, z: Boolean, softError: Boolean) {
        if (z && !softError) return
        if (xq is ProfileModel) {
            // Waits for the user flow to emit once before the event is tracked and the reward
            // sheet is shown.
            FlowLaunch.first(FlowAdapters.buffer(robotUserUseCase.user))
            // With no current route or no destination, the screen property falls back to empty
            // text.
            val screenName = navigation.currentRoute()?.destination?.name ?: ""
            eventsUseCase.track(
                AnalyticsEvent2(
                    InlineHelpers.join(AnalyticsNames.PREFIX, " - You've earned show"),
                    InlineHelpers.singletonMap("screen", AnalyticsValues.of(screenName)),
                    6,
                )
            )
            bottomSheetUseCase.selectItem(RewardSheet)
            return
        }
        when (xq) {
            is LossLimit -> bottomSheetUseCase.selectItem(LossLimitSheet)
            is BalanceShortage -> bottomSheetUseCase.selectItem(NotEnoughBalanceError())
            is ActivationFailure -> bottomSheetUseCase.selectItem(FailureSheet)
            is ErrorResult -> {
                val sheetData = errorDialogTypeResolver.resolve(xq.errorCode)
                // When z is true, a resolved GenericErrorSheet is replaced by FailureSheet. Any
                // other resolved sheet, or z being false, shows the resolved sheet unchanged.
                // Result types not listed select no sheet.
                if (z && sheetData is GenericErrorSheet) {
                    bottomSheetUseCase.selectItem(FailureSheet)
                } else {
                    bottomSheetUseCase.selectItem(sheetData)
                }
            }
            else -> {}
        }
    }
}
