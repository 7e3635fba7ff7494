package unnamed

/**
 * Sends the string inside an UpdateBearerRequest, maps a successful response to Credentials and
 * passes any failure through unchanged.
 */
class RobotApiClient constructor(private val authRemotePlatformRepository: RobotApi) : Marker {

    suspend fun sendAuthRequest(s: String): Result<Credentials> {
        return authRemotePlatformRepository.getUserLoginBearer(UpdateBearerRequest(s)).fold(
            onSuccess = { Result.success(it.toCredentials()) },
            onFailure = { Result.failure(it) }
        )
    }

}
