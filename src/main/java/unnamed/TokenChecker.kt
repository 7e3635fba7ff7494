package unnamed

import kotlinx.coroutines.flow.map

class TokenChecker(val tokenUseCase: RobotStore) : RobotEventSource {

    /**
     * Requires the RobotStore passed in to also be an AuthTokenFlow; otherwise construction fails
     * with ClassCastException.
     */
    val tokenState = (tokenUseCase as AuthTokenFlow).tokenState.map { it.isSuccess }

    // true when the token request finished without a failure result
    suspend fun isTokenAvailable(): Boolean {
        val result = TokenRequests.requestToken(tokenUseCase as AuthTokenFlow)
        return result.isSuccess
    }
}
