/*
 * Opens onboarding only on a first launch with onboarding not yet completed; the first-launch flag
 * is read with default true.
 */
package unnamed

suspend fun PushNotificationController.checkOnboarding() {
    val isLaunchedFirstTime = Flows.first((preferences as PreferencesStore).getBoolean("IS_LAUNCHED_FIRST_TIME", true)) as Boolean
    if (!isLaunchedFirstTime) {
        return
    }
    val isOnboardingCompleted = Flows.first(PreferenceFlows.readBoolean(preferences, "ONBOARDING_COMPLETED")) as Boolean
    if (!isOnboardingCompleted) {
        notifications.openOnboarding()
    }
}
