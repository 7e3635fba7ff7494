/*
 * RobotRetryUseCase variant that passes its three dependencies straight to the base and always
 * reports itself as enabled.
 */
package unnamed

class CookieConsentPolicy(
    urlProvider: UrlProvider,
    getCookiesDataForWebViewUseCase: ErrorMapper,
    getChartCookiesUseCase: RetryPolicy
) : RobotRetryUseCase(
    urlProvider,
    getCookiesDataForWebViewUseCase,
    getChartCookiesUseCase
) {
    override fun isEnabled(): Boolean = true
}
