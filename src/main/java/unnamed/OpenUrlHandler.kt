/*
 * Handles the open-URL deeplink. After Koin initialization runs for this handler, it dismisses the
 * bottom sheet and navigates to a screen built from the deeplink URL.
 */
package unnamed

import org.koin.core.Koin

class OpenUrlHandler(
    private val navigation: Navigation,
    private val bottomSheetUseCase: BottomSheetUseCase
) : DeeplinkHandler, KoinAware {
    override val koin: Koin
        get() = KoinHolder.instance()
    override val key: DeeplinkKey = DeeplinkKey.OPEN_URL

    override suspend fun handle(params: DeeplinkParams) {
        // The cast throws ClassCastException for any other params type.
        handleAction(params as OpenUrlDeeplinkParams)
    }
    suspend fun handleAction(params: OpenUrlDeeplinkParams) {
        KoinStartup.runInitialization(this)
        BottomSheetActions.dismiss(bottomSheetUseCase)
        val screen = UrlScreen(params.url)
        (navigation as Navigator).navigate(screen)
    }
}
