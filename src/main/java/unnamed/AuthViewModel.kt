/*
 * Asks the auth source whether a captcha is required and publishes the result as state before the
 * base loading runs. Server action names become AuthAction values, and unknown names are dropped.
 * A missing captcha or action list yields Mj0. A CW1 response is wrapped as it is, without
 * mapping.
 */
package unnamed

class AuthViewModel(
    private val authRemoteRepository: RobotApi,
    connectivityProvider: ConfigRepository,
) : LoadingViewModel(InitialState(), connectivityProvider), CaptchaActionsProvider {

    override suspend fun load(params: Any?) {
        val response: Any = (authRemoteRepository as AuthRemoteDataSource).isCaptchaRequired(CaptchaRequest())
        val stateFlow = state
        val result = DW1(
            when (response) {
                // A failure is passed on unchanged
                is CW1 -> response
                else -> {
                    (response as CaptchaResponse).result.captcha?.actions?.mapNotNull {
                        when (it) {
                            "registration" -> AuthAction.REGISTRATION
                            "remind_pass" -> AuthAction.PASSWORD_RECOVERY
                            "login" -> AuthAction.LOGIN
                            else -> null
                        }
                    } ?: Mj0
                }
            },
        )
        stateFlow.l(null, result)
        super.load(params)
    }
}
