/*
 * Reads the first host token from the host source's flow and then awaits the latest auth token. It
 * returns both in a ResultPair created with 18.
 */
package unnamed

class ResolveTokenCoroutine(private val owner: InstanceHolder) {
    suspend operator fun invoke(): ResultPair {
        val apiHostRawFlow = (owner.hostLazy as TokenSource).fetchApiHost
        val jwt = (FlowUtils.firstValue(apiHostRawFlow) as HostToken).token
        val apiHost = (owner.authLazy as Lazy<*>).value as AuthProviderImpl
        val latestToken = apiHost.awaitLatestToken() as String
        return ResultPair(18, latestToken, jwt)
    }
}
