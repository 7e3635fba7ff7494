package unnamed

class TokenChecker(val tokenUseCase: RobotStore) : RobotEventSource {

    /**
     * Requires the RobotStore passed in to also be an AuthTokenFlow; otherwise construction fails
     * with ClassCastException.
     */
    val tokenState = FlowOperators.wrap(FlowTransform((tokenUseCase as AuthTokenFlow).tokenState, 5))

    // true when the token request finished without a failure result
    suspend fun isTokenAvailable(): Boolean {
        val result = TokenRequests.requestToken(tokenUseCase as AuthTokenFlow)
        return result.isSuccess
    }
}
