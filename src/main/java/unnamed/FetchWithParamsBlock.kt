/*
 * Builds and runs a request to the activation endpoint. The body comes from the payload or, when
 * the payload is null, from a fallback adapter. Headers come from the service holder's account
 * state, and the Content-Type header value is copied into Accept-Language before the prepared
 * request executes.
 */
package unnamed

import kotlin.reflect.typeOf

internal class FetchWithParamsBlock(
    private val dependencies: ApiClient2,
    private val payload: ActivationRequest?
) : suspend (RequestScope) -> Any? {
    override suspend fun invoke(scope: RequestScope): Any? {
        val http = dependencies.client
        val network = HttpRequests.newRequest("https://api.backend.example/v3/user/activation")
        // Both branches declare the body type as ActivationRequest, and only the transformation
        // object differs.
        if (payload == null) {
            network.requestTransformation = ParserQualifier.adapterH

            val type = typeOf<ActivationRequest>()
            HttpRequests.setBodyType(ActivationRequest::class.java, JavaTypes.of(type), type, network)
        } else {
            network.requestTransformation = payload

            val type = typeOf<ActivationRequest>()
            HttpRequests.setBodyType(ActivationRequest::class.java, JavaTypes.of(type), type, network)
        }
        val holder = dependencies.koinDelegate.value as ServiceHolder

        val interceptor = AccountState(holder.httpClient)
        val headers = network.headers
        // getOrThrow makes a failed header lookup abort the call before anything is sent.
        for ((name, value) in interceptor.withDefaultTimeout().getOrThrow()) {
            headers.addValue(name, value)
        }

        // The Content-Type entry is looked up after the account headers are added, and its value
        // becomes the Accept-Language header.
        val headerEntry = HttpRequests.withHeader(ContentTypes.standard, headers, "Content-Type") as HeaderEntry
        headers.addValue("Accept-Language", headerEntry.value)

        return HttpRequests.prepare(network, HttpMethods.submit, network, http).execute()
    }
}
