/*
 * Navigates to PlatformDestination when the account repository's isShown flow first emits true and
 * the session timer's state is true, otherwise to MainDestination. openLink dispatches a
 * LinkRoute. The state is read only if isShown was true.
 */
package unnamed

import kotlinx.coroutines.flow.first

class TextSetter(
    private val navigation: Navigation,
    private val isShowUseCase: AccountRepository,
    private val isPlatformShownUseCase: SessionTimer
) : EventsDispatcher {

    suspend fun navigateToHome() {
        val next = if (
            isShowUseCase.isShown.first() &&
            isPlatformShownUseCase
                .state
                .value
        ) {
            PlatformDestination::class
        } else {
            MainDestination::class
        }
        navigation.navigate(next, RouteKey, emptyList())
    }

    fun openLink(link: String) {
        navigation.dispatch(LinkRoute(link))
    }
}
