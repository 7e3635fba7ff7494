/*
 * Stores the access token from a login response, then triggers a refresh with that response's
 * device ID and refresh token.
 */
package unnamed

class TokenRefresher2(
    val tokenUseCase: RobotStore,
    val refreshTokenUseCase: RefreshTokenUseCase,
) {
    public suspend fun refreshToken(response: LoginResponse?): TokenResult {
        // A null response or token saves an empty token, and refresh is then called with a null
        // request.
        val tokenResponse = TokenResult(
            token = response?.accessToken?.value ?: "",
        )
        tokenUseCase.saveAuthToken(tokenResponse)
        refreshTokenUseCase.refresh(
            response?.let {
                RefreshTokenRequest(
                    deviceId = it.credentials.deviceId,
                    refreshToken = it.credentials.refreshToken,
                )
            },
        )
        return tokenResponse
    }
}
