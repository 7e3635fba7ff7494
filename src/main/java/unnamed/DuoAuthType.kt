package unnamed

/** How the second factor of a Duo sign-in is given: a push to the user's device or a passcode. */
enum class DuoAuthType { PUSH, PASSCODE }
