/*
 * Declares the collaborators that a login store calls: screen callbacks, the login call, Duo
 * codes, platform visibility, the follow-up for unknown users, the password reset and the bottom
 * sheet. Most members are suspend functions, so the store must call them from a coroutine.
 * onLoadingChanged and hide are plain calls.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// What AuthLoginStore works through, each as the store calls it. Nothing in the tree implements
// them yet (README).

/** The login screen's side of the store: where it goes on from, and what it shows while a login runs. */
interface AnalyticsTracker {
    fun onLoadingChanged(isLoading: Boolean)

    suspend fun onLoginSuccess()

    suspend fun onSignUp()

    suspend fun onClose()

    suspend fun onHelp()
}

/** Logs in with the email, the captcha's token if one was solved, the password and the Duo request (LoginViewModel). */
interface ConfigStorage {
    /**
     * userToken and duoAuthRequest are nullable, so a login can go ahead without a captcha or Duo.
     * The outcome comes back as a Result whose success value is untyped.
     */
    suspend fun login(email: String, userToken: String?, password: String, duoAuthRequest: DuoAuthRequest?): Result<Any?>
}

/** The Duo codes: each one the user gives, and the request for a new one. */
interface AccountRepository2 {
    /**
     * A flow, so each new code arrives as an emission rather than as a return value.
     */
    val codes: Flow<DuoAuthRequest>

    suspend fun requestCode()
}

/** Whether the platform is shown to this user. */
interface IsShowUseCase {
    val shown: Flow<Boolean>
}

/** What follows when the login finds no such user. */
interface LoggerUseCase {
    suspend operator fun invoke()
}

/** The password reset for the username typed so far. */
interface AppSettings {
    suspend operator fun invoke(username: String)
}

/** The app's bottom sheet: show one, open one and wait until it is up, hide it, and the captcha sheet's result. */
interface BottomSheetUseCase {
    suspend fun show(sheet: Any)

    fun hide()

    suspend fun openSuspend(sheet: Any)

    /**
     * This suspends until the captcha sheet produces its result.
     */
    suspend fun awaitCaptchaResult(): CaptchaResult
}
