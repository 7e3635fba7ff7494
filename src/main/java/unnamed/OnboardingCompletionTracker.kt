/*
 * Records onboarding progress as boolean flags in the preferences store. Only completing the
 * slides also sends an analytics event.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class OnboardingCompletionTracker(
    val onboardingRepository: PreferencesHolder,
    private val eventsUseCase: EventsUseCase
) : OnboardingCompletion {
    
    suspend fun markOnboardingCompleted() {
        (onboardingRepository.preferences as PreferencesStore).putBoolean("ONBOARDING_COMPLETED", true)
        
        // The event name is the onboarding prefix followed by " - Slides passed". It carries one
        // property, "from", set to "Passed".
        val eventName = StringUtils.concat(OnboardingEvents.PREFIX, " - Slides passed")
        val map = StringUtils.mapOfPair("from", JsonNavigator.toJsonValue("Passed"))
        val event = BaseEvent(eventName, map)
        
        eventsUseCase.track(event)
    }
    
    /**
     * Only sets SELECT_HAVE_ACCOUNT_PASSED to true. Nothing is awaited and no event is tracked.
     */
    suspend fun awaitAccountSelectionPassed() {
        (onboardingRepository.preferences as PreferencesStore).putBoolean("SELECT_HAVE_ACCOUNT_PASSED", true)
    }
}
