/*
 * Two steps in declaration order; ActivationStep is just another name for the same enum.
 */
package unnamed

/** The next step of a new user's account. */
enum class OnboardingStep { CREATE_ACCOUNT, MAKE_DEPOSIT }
typealias ActivationStep = OnboardingStep
