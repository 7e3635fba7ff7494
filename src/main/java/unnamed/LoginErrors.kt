/*
 * Declares the exceptions a login can end with and the sheets shown for them. The object
 * exceptions are single shared instances, so each records its stack trace once, when it is first
 * touched, not where it is thrown. The class exceptions take an optional message or cause.
 */
package unnamed

// How a login fails; AuthLoginStore.handleError picks the sheet or the step that follows from each.

/** The login was given up on purpose; it ends with no sheet. */
class LoginAbortedException(message: String? = null) : Exception(message)

/** The user closed the captcha sheet. */
object CaptchaCancelledException : Exception("Captcha was cancelled")

/** The server couldn't be reached. */
class NetworkException(cause: Throwable? = null) : Exception(cause)

/** The user turned the Duo request down. */
object DuoAuthDeniedException : Exception("Duo authentication denied")

/** The account asks for a Duo code before it lets the user in. */
object DuoCodeRequiredException : Exception("Duo code required")

/**
 * These three failures carry only an optional message and are told apart by their class alone, so
 * any new kind of failure needs its own class.
 */
class AccountBlockedException(message: String? = null) : Exception(message)

class TooManyAttemptsException(message: String? = null) : Exception(message)

class UserNotFoundException(message: String? = null) : Exception(message)

// The sheets that the login shows.

object NetworkErrorSheet

object DuoAuthDeniedSheet

/** [isShown] is what the platform's is-shown use case gives when the sheet opens. */
data class AccountBlockedSheet(val isShown: Boolean)

object TooManyAttemptsSheet

/**
 * The only sheet that holds free text: it shows exactly the message it was built with.
 */
data class ErrorSheet(val message: String)

/** The captcha the login asks for when the server wants one. */
class CaptchaSheet

/** Sent as the login starts. */
object LoginStartedEffect
