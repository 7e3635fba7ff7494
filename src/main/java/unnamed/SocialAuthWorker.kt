/*
 * Handles SocialAuthAction on the background dispatcher. A successful auth result passes through
 * unchanged. A SocialAuthException is handed to authorize along with the current provider name and
 * captcha token, and any other failure stays a failure. Success sets the shouldBeAdded flag, and
 * every outcome is dispatched as a ProcessedAction.
 */
package unnamed

class SocialAuthWorker(
    @JvmField val oAuthUseCase: PasswordRecoveryState,
    @JvmField val processingSocialAuthParameterHolder: ProcessingSocialAuthParameterHolder,
    @JvmField val captchaTokenParameterHolder: CaptchaTokenParameterHolder,
    @JvmField val shouldUserBeAddedUseCase: RestoreCoordinator
) : CoroutineContextBase(AppDispatchers.background, SocialAuthAction::class) {

    override suspend fun handle(action: WorkAction) = process(action as SocialAuthAction)

    suspend fun process(action: SocialAuthAction) {
        val parameter = action.authResult.exceptionOrNull()

        val result = if (parameter == null) action.authResult
        else runCatching {
            if (parameter is SocialAuthException) {
                return@runCatching handleSocialAuthFailure(action, parameter)
            } else {
                // Rethrowing inside runCatching turns a non-social failure back into a failed
                // Result instead of letting it escape process.
                throw parameter
            }
        }
        if (result.isSuccess) {
            shouldUserBeAddedUseCase.shouldBeAdded.set(true)
        }
        dispatch(ProcessedAction(2, result, action))
    }

    suspend fun handleSocialAuthFailure(
        action: SocialAuthAction,
        e: Throwable
    ): AuthSession {
        val failure = Result.failure<Any?>(e)
        // getOrThrow turns a failed authorize into an exception, which the caller's runCatching
        // records as a failed result. The captcha token is null when the holder holds no
        // CaptchaToken.
        return (oAuthUseCase as OAuthUseCaseImpl).authorize(
            failure,
            action.authData.userId,
            SocialProviderNames.nameOf(processingSocialAuthParameterHolder.current() as SocialAuthParameter),
            action.authData.email,
            action.authData.token,
            action.source,
            (captchaTokenParameterHolder.current() as? CaptchaToken)?.token
        ).getOrThrow()
    }
}
