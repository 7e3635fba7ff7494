/*
 * Exposes host settings as flows that each read from one buffered config flow, and holds a fixed
 * set of script URLs. It also builds absolute https base URLs from the first host value. Each
 * ConfigFieldFlow is built over the shared config with a different number, and only the one used
 * for base URLs is cached.
 */
package unnamed

class ApiConfigHolder(configUseCaseBase: ApiConfig) : UrlProvider, HostProvider {
    val hostLazy: ConfigSource

    val apiStatusHost: ConfigFieldFlow
    val chartHost: ConfigFieldFlow
    val depositHost: ConfigFieldFlow

    val recommendedDepositHost: ConfigFieldFlow

    val cryptoDepositHost: ConfigFieldFlow

    val withdrawHost: ConfigFieldFlow

    val loginHost: ConfigFieldFlow

    val scriptUrls: ScriptUrls

    init {
        // The flow is buffered once here, and that same instance is passed to all eight
        // ConfigFieldFlow objects.
        val config = configUseCaseBase.configFlow().toBuffered()
        // Only this flow is wrapped with cached(); all three fetch methods read it.
        hostLazy = ConfigFieldFlow(config, 16).cached()
        apiStatusHost = ConfigFieldFlow(config, 17)
        chartHost = ConfigFieldFlow(config, 18)
        depositHost = ConfigFieldFlow(config, 19)
        recommendedDepositHost = ConfigFieldFlow(config, 20)
        cryptoDepositHost = ConfigFieldFlow(config, 21)
        withdrawHost = ConfigFieldFlow(config, 22)
        loginHost = ConfigFieldFlow(config, 23)
        scriptUrls = ScriptUrls(
            olymptradeSdkUrl = "https://api.service.example/v3/scripts/olymptrade.js",
            signalSdkUrl = "https://api.service.example/v3/scripts/olymp-change-signal.js",
            infoSdkUrl = "https://api.service.example/v3/scripts/olymptrade-crypto-assets.js",
            depositSdkUrl = "https://api.service.example/v3/scripts/olymptrade-deposit.js",
            recommendedDepositSdkUrl = "https://api.service.example/v3/scripts/olymptrade-recommended-deposit.js",
            cryptoDepositSdkUrl = "https://api.service.example/v3/scripts/olymptrade-crypto-deposit.js",
            withdrawSdkUrl = "https://api.service.example/v3/scripts/olymptrade-withdraw.js",
            authSdkUrl = "https://api.service.example/v3/scripts/olymptrade-login.js"
        )
    }

    suspend fun fetchApiHost(): String = "https://api.${hostLazy.first().host}"

    suspend fun fetchGatewayHost(): String = "https://gw.${hostLazy.first().host}"

    suspend fun fetchHost(): String = "https://${hostLazy.first().host}"

}
