/*
 * Tracks the platform policy analytics event, then opens the first current URL from the provider
 * through the callbacks.
 */
package unnamed

internal suspend fun RegisterStore.fetchString() {
    eventsUseCase.track(AnalyticsEvent2(AnalyticsTerms.PlatformPolicy))
    val urls = (urlProvider as UrlProviderImpl).currentUrl
    val target = callbacks
    val url = CoroutineCalls.first(urls)
    (target as CallbacksImpl).openUrl(url)
}
