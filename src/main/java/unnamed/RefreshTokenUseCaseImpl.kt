/*
 * Fetches the user's avatar, publishes it into resultState, and only then runs the base token
 * refresh.
 */
package unnamed

class RefreshTokenUseCaseImpl(
    val authRemoteRepository: RobotApi,
    connectivityProvider: ConfigRepository,
    tokenUseCase: RobotStore,
) : BaseTokenUseCase(tokenUseCase, connectivityProvider), RefreshTokenUseCase {
    override suspend fun refreshToken(params: Any?) {
        val request = FieldsDataModel()
        val state = resultState
        val response = (authRemoteRepository as RobotApiImpl).getPlatformUserAvatar(request)
        // A missing avatar path yields a successful null result. A failed request stays a failure,
        // and that failure is what updateState receives.
        val avatar = response.mapCatching {
            val fullPath = it.data.user?.avatar?.fullPath
            fullPath?.let { path -> UserAvatar(path) }
        }
        state.updateState(null, avatar)
        super.refreshToken(params)
    }
}
