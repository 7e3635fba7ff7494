package unnamed

/**
 * Builds a POST to the password-registration path under the API base URL and adds the body and
 * headers. Then executes it and returns the result.
 */
suspend fun AuthRemoteDataSource.registerByPassword(registrationRequest: RegistrationRequest?, affiliateResult: AffiliateResult): Any? {
    val client = httpClient
    val requestBuilder = QueryKeys.newRequest(apiLazy.value.baseUrl() + "/v2/user/registration-by-password")
    if (registrationRequest != null) {
        requestBuilder.body = registrationRequest
        val type = TypeConversions.typeOfRegistrationRequest()
        // Both branches set the same RegistrationRequest body type; only the body value differs.
        QueryKeys.applyBodyType(RegistrationRequest::class.java, TypeConversions.toJavaType(type), type, requestBuilder)
    } else {
        // No request: send the empty body marker with the request's type.
        requestBuilder.body = BodyMarkers.NULL_BODY
        val type = TypeConversions.typeOfRegistrationRequest()
        QueryKeys.applyBodyType(RegistrationRequest::class.java, TypeConversions.toJavaType(type), type, requestBuilder)
    }
    val headers = requestBuilder.headers
    // The cookie value is built from the affiliate result.
    headers.append("Cookie", seq.cookieHeader(affiliateResult))
    DeviceHeaders.append(headers)
    AppHeaders.append(headers)
    // Sets the default Content-Type first. Its return value must be a LanguageHolder, or the cast
    // throws, and its language becomes Accept-Language.
    headers.append("Accept-Language", (QueryKeys.withContentType(ContentTypes.DEFAULT, headers, "Content-Type") as LanguageHolder).language)
    val statement = QueryKeys.prepare(requestBuilder, RequestMethod.POST, requestBuilder, client)
    return statement.execute()
}
