/*
 * Handles the asset selection navigation event. It cancels the bottom sheet use case, navigates to
 * the asset selection screen with the default route and empty arguments, and then sets the sheet
 * to hidden.
 */
package unnamed

import org.koin.core.Koin

class NavigateToAssetSelectionHandler(
    private val navigation: Navigation,
    private val bottomSheetUseCase: BottomSheetUseCase
) : NavigationHandler, KoinHolder {
    
    override val key = NavigationKey.NAVIGATE_TO_ASSET_SELECTION

    override fun getKoin(): Koin = LayoutKt.globalKoin()

    override suspend fun handle(action: NavigationEvent) {
        return navigateToAssetSelection()
    }

    suspend fun navigateToAssetSelection() {
        // Runs Koin initialization with this holder before the sheet and navigation calls.
        KoinStartup.runInitialization(this)
        val useCase = bottomSheetUseCase
        ChannelUtils.cancel(useCase)
        
        (navigation as NavigationImpl).navigate(AssetSelectionScreen::class, RouteKey.DEFAULT, EmptyArgs)
        
        useCase as BottomSheetController
        useCase.selectItem(SheetState.HIDDEN)
    }
}
