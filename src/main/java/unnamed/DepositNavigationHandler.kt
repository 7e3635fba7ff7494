/*
 * Reacts to the deposit navigation event, whose contents are ignored, by sending a robot user
 * without a deposit to the deposit destination once awaitReady returns.
 */
package unnamed

import org.koin.core.component.KoinComponent

class DepositNavigationHandler(
    private val navigation: Navigation,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val robotUser: RobotUserUseCase,
) : EventHandler<DepositNavigationEvent>, KoinComponent {

    override val key: EventKey = EventKey.NAVIGATE_TO_DEPOSIT

    override suspend fun handle(event: DepositNavigationEvent) {
        navigateIfNeeded()
    }

    suspend fun navigateIfNeeded() {
        awaitReady()
        val robotUser = robotUser.currentUser()
        // Users with a deposit stay put and no sheet is closed.
        if (!robotUser.hasDeposit) {
            bottomSheetUseCase.closeBottomSheet()
            navigation.navigate(DepositDestination::class, RouteKey.DEFAULT, EmptyNavArgs)
        }
    }
}
