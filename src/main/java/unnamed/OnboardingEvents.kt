/*
 * Holds a single constant, the prefix "Onboarding" used for the onboarding's event names.
 */
package unnamed

/** The onboarding's analytics event names. */
object OnboardingEvents {
    const val PREFIX = "Onboarding"
}
