/*
 * Turns a platform error event into a bottom-sheet error, but only while the web view route is
 * shown. handle() reads the current route and maps the error code to an InfoBase subtype. It then
 * checks the store's errorCount and reloadCount, which live on the shared store and so persist
 * across calls. Network and generic errors may launch a reload on the store's scope instead of
 * being shown. Any other error is handed to dropUnchangedState, and a non-null result is selected
 * in the bottom sheet.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReloadErrorHandler(private val store: PlatformStore, private val response: PlatformErrorEvent) {

    suspend fun handle() {
        val navigation = store.navigation

        // currentRoute() is awaited, and the route is the pair's first element; a null result ends
        // handling with no effect.
        val currentRoute = navigation.currentRoute().await()
            ?.first ?: return

        // Errors are only handled while the web view route is shown
        if (currentRoute !is WebViewRoute) return

        val commonErrorData = TradeErrorData(
            source = TradeSource.WebView,
            errorMessage = response.error.message
        )

        // Both balance codes map to the same error, and unknown codes fall through to
        // GenericError. Only GenericError carries the description, which becomes null when empty.
        val error = when (response.error.code) {
            "NOT_ENOUGH_BALANCE_REAL",
            "NOT_ENOUGH_BALANCE_DEMO" -> InfoBase.NotEnoughBalanceError(commonErrorData)

            "VERIFICATION_REQUIRED" -> InfoBase.VerificationRequiredError(commonErrorData)

            "MAX_DEALS_LIMIT" -> InfoBase.MaxDealsLimitError(commonErrorData)
            "INSUFFICIENT_LIQUIDITY" -> InfoBase.InsufficientLiquidityError(commonErrorData)
            "NEED_VPN" -> InfoBase.TradeNotAllowedError(commonErrorData)
            "NETWORK_ERROR" -> InfoBase.NetworkError(commonErrorData)

            else -> InfoBase.GenericError(
                commonErrorData.copy(
                    description = response.error.description.takeIf { it.isNotEmpty() }
                )
            )
        }

        var specialError: InfoBase? = null

        if (error is InfoBase.NetworkError) {
            Logger.d("PlatformStoreBase") { "NetworkError, errorCount = ${store.errorCount.value}" }

            // A network error triggers a single reload before it is shown
            if (store.errorCount.value < 1) {
                Logger.d("PlatformStoreBase") { "NetworkError, reloading" }

                // launch returns at once, so the counter is raised before the reload runs.
                store.scope.launch {
                    store.reloadUseCase.reload()
                }

                store.errorCount.update { it + 1 }
            } else {
                Logger.d("PlatformStoreBase") { "NetworkError, reached error limit" }

                // Set special error and process it later
                specialError = error
            }
        } else if (error is InfoBase.GenericError) {
            Logger.d("PlatformStoreBase") { "GenericError, reloadCount = ${store.reloadCount.value}" }

            // A generic error triggers up to five reloads, after that it is only tracked
            if (store.reloadCount.value < 5) {
                Logger.d("PlatformStoreBase") { "GenericError, reloading" }

                store.scope.launch {
                    store.reloadUseCase.reload()
                }

                store.reloadCount.update { it + 1 }
            } else {
                Logger.d("PlatformStoreBase") { "GenericError, reached error limit" }

                store.eventsUseCase.track(
                    AnalyticsEvent(
                        name = "${EventsPrefix.LEGACY} - Error",
                        params = mapOf(
                            "code" to "wv_123".toJson(),
                            "message" to "More than 5 reloads [RB-13206]".toJson(),
                        ),
                    ),
                )
            }
        } else {
            specialError = error
        }

        // A network error past its limit, or any non-retried type, arrives here as specialError;
        // otherwise null is passed.
        store.dropUnchangedState(specialError)?.let {
            store.bottomSheetUseCase.selectItem(it)
        }
    }
}
