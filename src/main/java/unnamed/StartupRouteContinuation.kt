/*
 * Runs the startup sequence and picks the first screen. It first clears the first-launch flag when
 * it is set and records start events. It routes only when no route is current, going to the start
 * screen, onboarding, account selection or login depending on the token state and two stored
 * flags.
 */
package unnamed

class StartupRouteContinuation(private val owner: StartViewModel) {
    suspend fun run() {
        val flow = owner.authLocalRepository as ViewModelHolder
        // On the first launch, the event is tracked and the flag is stored as false, so later runs
        // skip this.
        if (CoroutineCalls.first(flow.flow) as Boolean) {
            owner.eventsUseCase.track(FirstTimeEvent.firstTime)
            (flow.tokenStorage as TokenStorageImpl).putBoolean("IS_LAUNCHED_FIRST_TIME", false)
        }
        (owner.startVersionProvider as TokenChecker).isTokenAvailable()
        owner.eventsUseCase.track(StartEvent.started)
        // An existing route is left untouched, and no navigation happens.
        if (owner.dependentNavigation.currentRoute() == null) {
            val analyticsEventFlow = (owner.tokenUseCase as AuthTokenFlow).tokenState
            // Any token result other than Failure goes straight to the start screen.
            if ((CoroutineCalls.first(analyticsEventFlow) as Result<*>).value !is Failure) {
                (owner.callbacks as NavigationHelper).openStartScreen();
            } else {
                val onboardingCompletionTracker =
                    (owner.onBoardingUseCase as OnboardingCompletionTracker)
                // Onboarding takes priority; account selection is checked only after it is
                // completed.
                if (!(CoroutineCalls.first(
                    booleanFlowOf(
                        onboardingCompletionTracker.onboardingRepository.preferences,
                        "ONBOARDING_COMPLETED"
                    )
                ) as Boolean)) {
                    (owner.callbacks as NavigationHelper).launchOnboarding();
                } else {
                    val onboardingRepositoryImpl = onboardingCompletionTracker.onboardingRepository
                    // Login, preceded by posting LoadingViewState, is reached only when both flags
                    // are already true.
                    if (!(CoroutineCalls.first(
                        booleanFlowOf(
                            onboardingRepositoryImpl.preferences,
                            "SELECT_HAVE_ACCOUNT_PASSED"
                        )
                    ) as Boolean)) {

                        (owner.callbacks as NavigationHelper).launchSelectAccount();
                    } else {

                        (owner.callbacks as NavigationHelper).stateFlow.post(LoadingViewState)
                        (owner.callbacks as NavigationHelper).launchLogin()
                    }
                }
            }
        }
    }
}
