/*
 * Collects the data for a successful registration or account activation and sends two rounds of
 * analytics events through the use case. The user id, the first config value and the device id are
 * loaded one after another, and each step is logged so a stalled step shows in the logs.
 */
package unnamed

import kotlinx.coroutines.flow.first

class RegisterSuccessEventSender(
    private val useCase: AuthAnalyticsUseCase,
    private val isRegistration: Boolean,
    private val registrationCode: String,
    private val requestData: RequestData,
) {
    suspend fun send() {
        AppLogger.i(message = "Fetching data to send register success events", tag = "AuthAnalyticsUseCase")
        val userId = useCase.getUserId(isRegistration)
        AppLogger.i(message = "User id loaded", tag = "AuthAnalyticsUseCase")
        // first() suspends until the config flow emits, keeps only that first value, and throws if
        // the flow completes without emitting.
        val profile = useCase.configRepository.observeConfig().toFlow().first()
        AppLogger.i(message = "Config loaded", tag = "AuthAnalyticsUseCase")
        val token = profile.credentials.token
        val secret = profile.credentials.secret
        val deviceId = useCase.deviceIdProvider.getDeviceId()
        AppLogger.i(message = "Device id loaded", tag = "AuthAnalyticsUseCase")
        // If isRegistration is true, the type is Registration; if it is false, the type is
        // AccountActivation. The same flag is also passed to both send calls.
        val accountType = if (isRegistration) AccountType.Registration else AccountType.AccountActivation
        // Runs before sendRegisterEvents, so if it throws, the second batch of events is never
        // sent.
        useCase.sendRegistrationEvent(
            isRegistration = isRegistration,
            userId = userId,
            registrationCode = registrationCode,
            token = token,
        )
        val beautyRequestData = requestData.getRequestString()
        val userInfo = RegistrationUserInfo(userId = userId, email = registrationCode, method = beautyRequestData)
        val deviceConfig = DeviceConfig(token = token, deviceId = deviceId)
        useCase.sendRegisterEvents(
            userInfo = userInfo,
            token = secret,
            deviceConfig = deviceConfig,
            accountType = accountType,
            isRegistration = isRegistration
        )
        AppLogger.i(message = "All register success events sent", tag = "AuthAnalyticsUseCase")
    }
}
