package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class OnboardingCompletionTracker(
    private val onBoardingLocalRepository: PreferencesHolder,
    private val eventsUseCase: EventsUseCase
) : OnboardingCompletion {
    
    suspend fun markOnboardingCompleted() {
        (onBoardingLocalRepository.preferences as PreferencesStore).putBoolean("ONBOARDING_COMPLETED", true)
        
        // The event name is the onboarding prefix followed by " - Slides passed".
        val eventName = StringUtils.concat(OnboardingEvents.PREFIX, " - Slides passed")
        val map = StringUtils.mapOfPair("from", JsonNavigator.toJsonValue("Passed"))
        val event = AnalyticsEvent(eventName, map)
        
        eventsUseCase.track(event)
    }
    
    /**
     * Sets the flag and returns; despite the name, nothing is awaited.
     */
    suspend fun awaitAccountSelectionPassed() {
        (onBoardingLocalRepository.preferences as PreferencesStore).putBoolean("SELECT_HAVE_ACCOUNT_PASSED", true)
    }
}
