/*
 * View model for starting: it registers an init handler when constructed. On a start request it
 * launches the start coroutine in its own scope.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class StartViewModel(
    internal val tokenUseCase: AuthTokenProvider,
    internal val onBoardingUseCase: OnBoardingUseCase,
    internal val dependentNavigation: Navigation2,
    internal val callbacks: StartCallbacks,
    navigation: Navigation,
    internal val eventsUseCase: EventsUseCase,
    internal val authLocalRepository: AuthLocalRepository,
    @Suppress("unused")
    internal val startVersionProvider: StartVersionProvider,
) : BaseViewModel() {

    init {
        seq.onInit(StartInitHandler)
    }

    override fun onAction(event: ViewAction) {
        // Only the start request is handled; any other action does nothing.
        when (event) {
            // Mask 3 keeps the default context and start mode.
            StartActions.startRequested -> CoroutineLauncher.launch(scope(), null, null, StartCoroutine(this, null), 3)
        }
    }

}
