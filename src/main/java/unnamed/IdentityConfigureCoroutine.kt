/*
 * Sets up this client for identity requests: builds a configuration repository and a request
 * signer from req and stores both, then creates middleware for this client. The repository and
 * signer are assigned before the middleware provider receives the client. A TargetInfo tagged
 * "identity" is wrapped in PendingRequests and passed to setupIdentity. Returns true whenever no
 * step throws.
 */
package unnamed

suspend fun AnalyticsClient.configure(req: AnalyticsClient): Boolean {
    val clientConfiguration = this.clientConfiguration

    val configurationRepository = clientConfiguration.repositoryProvider.create(req)
    this.configurationRepository = configurationRepository

    val requestSigner = clientConfiguration.signerProvider.create(req)
    this.requestSigner = requestSigner

    val baseUrl = clientConfiguration.baseUrl
    val storageDirectory = clientConfiguration.storageDirectory()
    val middleware = clientConfiguration.middlewareProvider.create(this)
    val targetInfo = TargetInfo(
        baseUrl,
        clientConfiguration.userAgent,
        storageDirectory,
        "identity",
        middleware
    )

    val requestContextFactory = PendingRequests(targetInfo)
    this.requestContextFactory = requestContextFactory

    AnalyticsClient.setupIdentity(req, targetInfo)
    return true
}
