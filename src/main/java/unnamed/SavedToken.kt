/*
 * Turns the stored access token into a Result flow. LocalTokenApiImpl observes the ACCESS_TOKEN
 * setting, AuthTokenFlow maps a missing value to a failure, and TokenRequests reads the current
 * state once. Each collector of tokenState sees every change that the store emits.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The signed-in user's token, as the start routing and the token's users are handed it. */
interface AuthTokenProvider

/**
 * RobotStore is only another name for AuthTokenProvider.
 */
typealias RobotStore = AuthTokenProvider

/** Where the access token is kept on the device. */
interface LocalTokenApi {
    val accessToken: Flow<String?>
}

/** The access token in the app's stored settings; none is there until the user signs in. */
class LocalTokenApiImpl(val assetLoader: ResourceProvider) : LocalTokenApi {
    /**
     * Reads go through the ACCESS_TOKEN key alone, so a token saved under any other key never
     * reaches this flow.
     */
    override val accessToken: Flow<String?> = assetLoader.observeString(ACCESS_TOKEN)

    companion object {
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
    }
}

/** The token as the app reads it: tokenState gives the saved token, or a failure while none is saved. */
class AuthTokenFlow(localTokenApi: LocalTokenApi) : AuthTokenProvider {
    /**
     * An empty string counts as no token, just like null. So "" and null both give the "No token
     * saved" failure, while any other string succeeds.
     */
    val tokenState: Flow<Result<String>> = localTokenApi.accessToken.map { token ->
        if (token.isNullOrEmpty()) Result.failure(IllegalStateException("No token saved")) else Result.success(token)
    }
}

/** A token request: the token as it stands, or the failure that tells there is none. */
object TokenRequests {
    /**
     * first() suspends until the store emits, then returns that value and stops collecting, so
     * later token changes are not seen.
     */
    suspend fun requestToken(flow: AuthTokenFlow): Result<String> = flow.tokenState.first()
}

/** The signed-in state as the start and the robot's screens read it (TokenChecker). */
interface RobotEventSource

/**
 * StartVersionProvider is only another name for RobotEventSource.
 */
typealias StartVersionProvider = RobotEventSource
