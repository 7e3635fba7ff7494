package unnamed

// How a social sign-in fails (GoogleSignInUseCase).

/** A sign-in failure and its code (GoogleUnexpectedAuthError: 610). */
open class AuthError(message: String?, val authCode: String) : Exception(message)

/** The provider asks for the account to be signed in again. */
class ReauthException(message: String? = null) : Exception(message)

/** A reauth failure, as the sign-in reports it. */
object ReauthError : Exception("Account reauth failed.")
