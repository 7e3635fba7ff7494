/*
 * Waits for the cache's authorization flow to yield a value matching an AuthorizationCheck, logs
 * before and after the wait, then sends the held request through the cache and returns its result.
 */
package unnamed

class AuthorizedRequestSender(
    private val request: ValueHolder,
    private val cache: RobotLocalCache
) {

    suspend fun invokeSuspend(): Result<Any?> {
        Logger.log(
            Logger.instance,
            "Waiting authorization for sendind request: " + request,
            cache::class.simpleName,
            2
        )
        FlowUtils.first(cache.authorizationFlow, AuthorizationCheck(2, null))
        Logger.log(
            Logger.instance,
            "Authorization received. Sending request: " + request,
            cache::class.simpleName,
            2
        )
        return cache.send(request)
    }
}
