/*
 * Handles NAVIGATE_TO_PLATFORM events by waiting for awaitReadiness, closing the bottom sheet and
 * then opening PlatformScreen, but only when isShowUseCase returns true and
 * isPlatformShownUseCase.value is true. Koin lookups go to the global instance.
 */
package unnamed

import org.koin.core.Koin

class PlatformNavigationHandler(
    private val navigation: Navigation,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val isShowUseCase: IsShowUseCase,
    private val isPlatformShownUseCase: SessionTimer,
) : EventHandler<PlatformEvent>, KoinAccess {

    override val key: ActionKey = ActionKey.NAVIGATE_TO_PLATFORM

    override suspend fun handle(event: PlatformEvent) {
        checkAndNavigate()
    }

    suspend fun checkAndNavigate() {
        awaitReadiness(this)

        // The sheet is closed even when the checks below block navigation.
        bottomSheetUseCase.close()

        if (isShowUseCase.invoke()) {
            if (isPlatformShownUseCase.value) {
                navigation.navigate(PlatformScreen::class, NavigationStyle.PLATFORM, EmptyList)
            }
        }
    }

    override fun getKoin(): Koin = globalKoin()
}
