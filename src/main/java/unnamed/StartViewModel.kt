package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

/**
 * Screen model that launches the start flow when the start action arrives; startVersionProvider is
 * held but never read here.
 */
class StartViewModel(
    private val tokenUseCase: AuthTokenProvider,
    private val onBoardingUseCase: OnBoardingUseCase,
    private val dependentNavigation: Navigation2,
    private val callbacks: StartCallbacks,
    navigation: Navigation,
    private val eventsUseCase: EventsUseCase,
    private val authLocalRepository: AuthLocalRepository,
    @Suppress("unused")
    private val startVersionProvider: StartVersionProvider,
) : BaseViewModel() {

    init {
        // Registers the init handler once, when the model is built.
        seq.onInit(StartInitHandler)
    }

    override fun handleEvent(event: ViewAction) {
        when (event) {
            // Mask 3 keeps the default context and start mode.
            StartActions.startRequested -> CoroutineLauncher.launch(scope(), null, null, StartCoroutine(this, null), 3)
        }
    }

}
