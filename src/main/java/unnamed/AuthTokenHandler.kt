/*
 * Before delegating to the base authentication, publishes the outcome of the platform user lookup,
 * or the token failure, into the user data store.
 */
package unnamed

internal class AuthTokenHandler(
    private val authRemoteRepository: RobotApi,
    connectivityProvider: ConfigRepository,
    tokenUseCase: RobotStore,
) : AuthorizedUseCase(
    tokenUseCase,
    connectivityProvider,
), PlatformUserDataUseCase {
    override suspend fun authenticate(tokenResult: Any?) {
        val robotStore = this.userDataState
        // Only a token result that is not a Failure triggers the remote user lookup.
        if (tokenResult !is Failure) {
            var userData: Any? = (authRemoteRepository as RobotApiImpl)
                .getPlatformUserData(PlatformUserDataRequest())
                .value
            // A failed lookup is not mapped and goes into the store as the same Failure.
            if (userData !is Failure) {
                val user = (userData as PlatformUserDataResponse).data.user
                userData = PlatformUser(
                    user.id,
                    user.email,
                    user.name,
                    user.registrationCurrencyCode,
                    user.registrationCountryCode,
                )
            }
            robotStore.updateState(null, Outcome(userData))
        }
        // This runs whether or not the lookup ran, so a token result carrying an exception also
        // stores a failure outcome.
        Outcome.exceptionOrNull(tokenResult)?.let { failure ->
            robotStore.updateState(null, Outcome(ResultUtils.createFailure(failure)))
        }
        // The base authentication always runs last, after the store has been updated.
        super.authenticate(tokenResult)
    }
}
