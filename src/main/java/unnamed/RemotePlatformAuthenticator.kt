/*
 * Logs in through the remote platform repository and turns the response into access and refresh
 * tokens or a typed failure. A failure from the login call itself is returned unchanged.
 */
package unnamed

class RemotePlatformAuthenticator(
    val authRemotePlatformRepository: AuthRemotePlatformRepository,
) : PlatformAuthenticator {

    override suspend fun authenticate(username: String, password: String, platform: String): Result<AuthTokens> {
        val request = LoginRequest(username, password, platform)
        // The repository must be an AuthRemotePlatformRepositoryImpl; any other implementation
        // throws a ClassCastException here.
        val response = (authRemotePlatformRepository as AuthRemotePlatformRepositoryImpl).login(request)
        val loginResponse = response.getOrElse { return Result.failure(it) }
        val result = loginResponse.result
        val token = result.token
        val accessToken = token?.accessToken
        if (accessToken == null) {
            // Non-null details mark a rejected login; otherwise a missing access token is reported
            // as an incorrect password.
            return Result.failure(if (result.details != null) LoginRejected else AuthException("incorrect_password"))
        }
        var refreshToken: RefreshToken? = null
        if (token != null) {
            // expiresIn is read as a count of seconds.
            val expiresIn = kotlin.time.a.i(kotlin.time.b.g(token.expiresIn, TimeScale.SECONDS))
            refreshToken = RefreshToken(token.refreshToken, expiresIn)
        }
        if (refreshToken == null) {
            return Result.failure(MissingTokenError)
        }
        return Result.success(AuthTokens(TextValue(accessToken), refreshToken))
    }
}
