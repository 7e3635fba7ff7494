/*
 * Auth error carrying an optional message and the fixed auth code "610".
 */
package unnamed

data class GoogleUnexpectedAuthError(
    override val message: String?
) : AuthError(message, authCode = "610")
