/*
 * Names the two questions about the platform account that a user can pick.
 */
package unnamed

/** The support screen's questions about the platform account. */
enum class AccessState {
    WhichPlatformAccount,
    HowToActivateMyAcc,
}
