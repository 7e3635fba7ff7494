/*
 * Handles a shortage of funds by closing any open bottom sheet and taking one of three paths. With
 * an account and payments enabled, it tracks two analytics events and opens the deposit screen
 * modally. With an account but payments off, it shows a funds bottom sheet. Without an account, it
 * tracks the same events and navigates to the payment URL from the current API config.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.CoroutineScope

/** Обрабатывает нехватку средств: открывает экран пополнения, нижнюю панель или ссылку на оплату. */
class InsufficientFundsCheck(
    private val viewModel: RobotTradingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BottomSheets.dismiss(viewModel.bottomSheetUseCase)
        // Suspends for the first value of the account flow, which picks the branch.
        val hasAccount = FlowCalls.firstValue((viewModel.accountState as AccountStateHolder).hasAccount) as Boolean
        if (hasAccount) {
            if (viewModel.paymentsEnabled.value) {
                val events: EventsUseCase = viewModel.events
                events.track(AnalyticsEvent(PopupType.InsufficientFunds))
                events.track(PopupEvents.shown)
                (viewModel.navigation as Navigator).open(
                    DepositScreen::class,
                    NavigationMode.Modal,
                    emptyList(),
                )
                return
            }
            val sheet = FundsBottomSheet()
            (viewModel.bottomSheetUseCase as BottomSheetController).show(sheet)
            return
        }
        val events: EventsUseCase = viewModel.events
        events.track(AnalyticsEvent(PopupType.InsufficientFunds))
        events.track(PopupEvents.shown)
        val configFlow = (viewModel.urlProvider as ApiConfigHolder).config
        val navigation = viewModel.navigation
        val config = FlowCalls.firstValue(configFlow) as ApiConfig
        val destination = UrlDestination(config.paymentUrl)
        (navigation as Navigator).navigate(destination)
    }
}
