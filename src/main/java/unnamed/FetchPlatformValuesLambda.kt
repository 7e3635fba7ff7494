/*
 * Builds and sends a POST to the platform values endpoint under the base URL supplied by the
 * holder's lazily resolved provider. The body is the given override, or a null body when none is
 * passed, and both are declared as CurrenciesRequestBase. Common, client and Accept-Language
 * headers are added before the prepared statement runs on the holder's client.
 */
package unnamed

import kotlin.reflect.typeOf

private suspend inline fun fetchPlatformValues(holder: AuthRemoteDataSource, override: CurrenciesRequestBase?): Any? {
    val client = holder.client
    // Reading value initialises the lazy provider on first use; the cast fails if it is not a
    // BaseUrlProvider.
    val baseUrl = (holder.apiLazy.value as BaseUrlProvider).getBaseUrl()
    val request = InlineHelpers.createRequest("$baseUrl/v7/platform/values")
    // The two branches differ only in the body, so the declared type stays the same even for the
    // null body.
    if (override == null) {
        request.body = NullBody.INSTANCE
        val type = typeOf<CurrenciesRequestBase>()
        InlineHelpers.setBodyType(CurrenciesRequestBase::class.java, Types.javaTypeOf(type), type, request)
    } else {
        request.body = override
        val type = typeOf<CurrenciesRequestBase>()
        InlineHelpers.setBodyType(CurrenciesRequestBase::class.java, Types.javaTypeOf(type), type, request)
    }
    val headers = request.headers
    CommonHeaders.addTo(headers)
    ClientHeaders.addTo(headers)
    headers.append(
        "Accept-Language",
        (InlineHelpers.appendContentType(ContentTypes.DEFAULT, headers, "Content-Type") as LocaleInfo).language
    )
    val statement = InlineHelpers.prepareStatement(request, RequestMethod.POST, request, client)
    return statement.execute()
}
