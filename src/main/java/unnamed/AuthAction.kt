/*
 * Defines each user step on the login form as an action type. The data classes carry a typed value
 * or a Duo request, and the objects carry nothing. LoadingSafeAction has no members, so only its
 * type marks an action.
 */
package unnamed

/** What the login form sends its store (AuthLoginStore.handleAction). */
sealed interface AuthAction {
    data class UsernameChanged(val value: String) : AuthAction
    data class PasswordChanged(val value: String) : AuthAction
    object TogglePasswordVisibility : AuthAction
    object ShowUsernameError : AuthAction
    object ShowPasswordError : AuthAction
    data class Submit(val request: DuoAuthRequest) : AuthAction
    object ForgotPassword : AuthAction
    object SignUp : AuthAction
    object Close : AuthAction
    object Help : AuthAction
}

/** An action that the login store takes while a login runs; it drops every other one. */
interface LoadingSafeAction
