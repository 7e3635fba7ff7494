/*
 * Handles the re-registration navigation event. It first runs Koin initialization and loads the
 * robot user. Only when that user's isNotOur is true does it close the bottom sheet and navigate
 * to the re-registration destination with the default route and no arguments.
 */
package unnamed

import org.koin.core.Koin

class ReRegistrationNavigator(
    val navigation: Navigation,
    val bottomSheetUseCase: BottomSheetUseCase,
    val robotUser: RobotUserUseCase,
) : EventHandler, KoinComponentAware {
    override val key = EventKey.NAVIGATE_TO_RE_REGISTRATION

    override suspend fun handleEvent(event: Event): Any {
        // An event of another type fails this cast; otherwise its contents are not used.
        val navigationEvent = event as ReRegistrationEvent
        return runNavigation()
    }

    suspend fun runNavigation() {
        KoinStartup.runInitialization(this)
        val user = CoroutineCalls.load(robotUser) as RobotUser
        if (user.isNotOur) {
            ChannelUtils.close(bottomSheetUseCase)
            val emptyList = emptyList<Any?>()
            val routeKey = RouteKey.DEFAULT
            val kClass = ReRegistrationDestination::class
            (navigation as Navigator).navigate(kClass, routeKey, emptyList)
        }
    }

    override val koin: Koin
        get() = KoinHolder.get()
}
