/*
 * Logs a user in by email and then sets up the session. login first rejects emails listed as
 * deleted. Otherwise it calls the email login use case, and deleteAccount turns the token result
 * into the final outcome. On success, deleteAccount saves the token, fetches the platform user,
 * optionally fetches the robot user, and turns off analytics mode. Every failure reaching the
 * final outcome is reported to analytics.
 */
package unnamed

import java.util.concurrent.CancellationException

class LoginViewModel(
  private val saveTokenInfoUseCase: TokenRefresher2,
  internal val loginByEmailUseCase: LoginByEmailUseCase,
  private val deleteAccountUseCase: ErrorReporter,
  private val authAnalyticsUseCase: AuthAnalyticsUseCase,
  private val robotUserRawUseCaseBase: UserRegistrationViewModel,
  private val platformUserUseCase: PlatformUserDataUseCase,
  private val isShowNotOurUserUseCase: IsShowNotOurUserUseCase,
) : ViewModelBase(),
  ConfigStorage {

  override suspend fun login(
    email: String,
    userToken: String?,
    password: String,
    duoAuthRequest: DuoAuthRequest?,
  ): Result<Any?> {
    // first() suspends until the deleted-emails flow emits and uses only that first set.
    val deletedEmails = (deleteAccountUseCase as DeleteAccountUseCaseImpl).deletedEmails.first()
    // emails of deleted accounts are rejected as a wrong password
    if (deletedEmails.contains(email)) {
      return Result.failure(ApiError("incorrect_password"))
    }
    // Exceptions thrown by loginByEmail become a failed Result instead of propagating.
    val loginResult: Result<TokenInfo> = runSuspendCatching {
      loginByEmailUseCase.loginByEmail(email, userToken, password, duoAuthRequest)
    }
    return loginResult.deleteAccount()
  }

  /**
   * Despite its name, this turns a login result into a session result whose success value is the
   * token.
   */
  suspend fun Result<TokenInfo>.deleteAccount(): Result<Any?> {
    val outcome: Result<Any?> = if (isFailure) {
      Result.failure(exceptionOrNull()!!)
    } else {
      try {
        val tokenInfo: TokenInfo = getOrThrow()
        // The token is stored before the user fetches, so it has already been passed on even if a
        // later fetch fails.
        saveTokenInfoUseCase.refreshToken(tokenInfo)
        (platformUserUseCase as UserDataUseCaseBase).fetch().getOrThrow()
        if ((isShowNotOurUserUseCase as IsShowNotOurUserUseCaseImpl).shouldShow.first()) {
          // This runs only when the flag's first emission is true; a failed fetch throws and is
          // caught below.
          robotUserRawUseCaseBase.fetch().getOrThrow()
        }
        authAnalyticsUseCase.setAnalyticsMode(AnalyticsMode.None)
        Result.success(tokenInfo.token)
      } catch (e: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation is not reported as a login
        // failure.
        throw e
      } catch (e: Throwable) {
        Result.failure(e)
      }
    }
    val error: Throwable? = outcome.exceptionOrNull()
    if (error != null) {
      // The second argument is false for all errors reported here.
      authAnalyticsUseCase.trackError(error, false)
    }
    return outcome
  }
}
