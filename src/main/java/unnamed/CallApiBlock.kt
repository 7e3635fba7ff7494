/*
 * Builds and sends one request to the user endpoint through the shared HTTP client, and returns
 * whatever executing the prepared statement yields. invoke fills the request builder in a fixed
 * order: body, then account headers, then the language header. Only after that does it prepare the
 * statement, so all headers are set before the request goes out.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.typeOf

public class CallApiBlock(
    private val dependencies: ApiClient2,
    private val userRequest: RobotUserRequestBase?
) {
    public suspend operator fun invoke(caller: WebSocketSession): Any? {
        val client: HttpClient = dependencies.client
        val url: String = "https://api.app.example/v3/user"
        val httpRequestBuilder: HttpRequestBuilder = StringUtils.newRequest(url)

        // A null request still gets a body, the empty-body marker, so the body type is registered
        // in either case.
        if (userRequest == null) {
            httpRequestBuilder.requestTransformation = ParserQualifier.emptyBody
            val type: KType = typeOf<RobotUserRequestBase>()

            StringUtils.setBodyType(
                RobotUserRequestBase::class.java,
                ReflectionTypes.javaTypeOf(type),
                type,
                httpRequestBuilder
            )
        } else {
            httpRequestBuilder.requestTransformation = userRequest
            val type: KType = typeOf<RobotUserRequestBase>()

            StringUtils.setBodyType(
                RobotUserRequestBase::class.java,
                ReflectionTypes.javaTypeOf(type),
                type,
                httpRequestBuilder
            )
        }

        // Headers depend on the panel state in the session store that koinDelegate resolves to,
        // and the cast requires it to be a SessionStore.
        val panelState: PanelState = (dependencies.koinDelegate.value as SessionStore).panelState
        val accountState: AccountState = AccountState(panelState)
        // getOrThrow rethrows a failed header lookup, so the call stops before anything is sent.
        val headers: Map<String, String> = (HeaderProvider.headersFor(accountState).getOrThrow() as Map<String, String>)
        val headerBuilder: HeadersBuilder = httpRequestBuilder.responseBuilder

        headers.forEach { item -> headerBuilder.append(item.key, item.value) }

        val defaultHeaderNames: List<*> = HeaderDefaults.names
        val contentType: ContentTypes = ContentTypes.defaultType
        headerBuilder.append(
            "Accept-Language",
            (StringUtils.contentTypeHeader(contentType, headerBuilder, "Content-Type") as RegionInfo).language
        )

        val statement: HttpStatement = StringUtils.prepareStatement(httpRequestBuilder, RequestMethods.defaultMethod, httpRequestBuilder, client)
        return statement.execute()
    }
}
