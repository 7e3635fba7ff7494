/*
 * Builds and runs a GET request for localized country data. It copies the stored headers onto the
 * request and adds a locale query parameter.
 */
package unnamed

class LocaleHeaderLoader internal constructor(
    private val component: DeviceInfoProvider,
    private val localeProvider: LocaleProvider,
) {
    suspend fun load(): Any? {
        val client = component.client
        val request = RequestBuilders.create("https://api.service.example/v3/country/localized")
        val headerSource = StateView((component.koin.value as HeadersProvider).headers)
        // Takes the first stored header map from the headers state. Every key and value is cast to
        // String, so any other type throws ClassCastException.
        val storedHeaders = FlowUtils.firstResult(headerSource).getOrThrow() as Map<*, *>
        val headers = request.headers
        for (entry in storedHeaders.entries) {
            headers.append(entry.key as String, entry.value as String)
        }
        // Sets the Content-Type header and yields the region whose locale becomes Accept-Language
        headers.append(
            "Accept-Language",
            (RequestBuilders.applyHeader(ContentTypes.DEFAULT, headers, "Content-Type") as RegionInfo).locale,
        )
        // The current locale also goes in the query string, next to the Accept-Language header.
        UrlParameters.add(request, "locale", localeProvider.currentLocale())
        return RequestBuilders.prepare(request, RequestMethods.GET, request, client).execute()
    }
}
