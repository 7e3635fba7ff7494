/*
 * Shows the logout bottom sheet, then reads the current user to report which account kind saw it.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.CoroutineScope

/** Показывает панель выхода и отправляет событие аналитики с типом аккаунта. */
class LogoutAnalyticsCoroutine(
    private val owner: PaymentCoordinator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (owner.bottomSheetUseCase as BottomSheetController).show(LogoutSheet)
        val user = FlowCalls.currentValue(owner.userInfo) as RobotUser
        // Users whose isOur flag is false are reported as Wrong, and all others as Our.
        val account: Account = if (!user.isOur) Account.Wrong else Account.Our
        val events: EventsUseCase = owner.events
        // The event name is the account screen name with a fixed suffix.
        val name = AccountAnalytics.screenName + " - Logout show"
        val params = mapOf("account" to AnalyticsParams.of(account.kind))
        events.track(AnalyticsEvent(name, params, 3))
    }
}
