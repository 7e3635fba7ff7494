/*
 * Builds a request to the user values path under the service's base URL. It uses request as the
 * body, or a fallback when request is null. It adds request type, origin, language, default,
 * project and authorization headers, then executes the request with the service's client.
 */
package unnamed

import kotlin.reflect.typeOf

class ValuesRequestJob(
    private val service: AuthRemoteDataSource,
    private val request: UserValuesRequest?,
) {
    suspend operator fun invoke(): Any? {
        val client = service.client
        val baseUrl = service.apiLazy.value.getBaseUrl()
        val builder = WT.f(baseUrl + "/v1/user/values")
        if (request == null) {
            builder.d = YH.H
        } else {
            builder.d = request
        }
        val bodyType = typeOf<UserValuesRequest>()
        WT.y(UserValuesRequest::class.java, NH2.d(bodyType), bodyType, builder)
        val headers = builder.c
        headers.J0("X-Request-Type", "Api-Request")
        headers.J0("Origin", AuthRemoteDataSource.getAuthHeaderValidator(service).getOrigin())
        headers.J0("lang", ApiErrorSupport.getLocaleProvider().locale)
        DefaultHeaders.appendTo(headers)
        ApiErrorSupport.addProjectHeader(headers)
        // The cast throws ClassCastException if captchaApiLazy holds another type; the token is
        // read on every call.
        val tokenFlow = service.captchaApiLazy.value as AuthTokenFlow
        ApiErrorSupport.addAuthorizationHeader(headers, AuthTokenFlow.getToken(tokenFlow))
        BF0.a
        // sets the Content-Type header and hands back the locale provider
        headers.J0("Accept-Language", WT.h(eS.a, headers, "Content-Type").locale)
        return WT.g(builder, FF0.c, builder, client).b()
    }
}
