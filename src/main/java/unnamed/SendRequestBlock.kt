/*
 * Builds a request to the user endpoint, copies stored headers onto it, sets Accept-Language and
 * runs it through apiClient's client. When body is null YH.H takes its place, and both branches
 * pass the same t7 type information to WT.y. The headers come from the b value of the
 * koin-resolved fv1 through Uu0.c, and getOrThrow makes any failure there leave invoke before the
 * request is sent. Accept-Language takes the a value of the r81 that WT.h returns for the
 * Content-Type name, and the result of statement.b() is returned as is.
 */
package unnamed

import kotlin.reflect.typeOf

class SendRequestBlock(
    val apiClient: ApiClient2,
    val body: t7?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val client = apiClient.client
        val request =
            if (body == null) {
                WT.f(
                    "https://api.backend.example/v3/user"
                ).apply {
                    this.d = YH.H
                    WT.y(
                        t7::class.java,
                        NH2.d(
                            typeOf<t7>()
                        ),
                        typeOf<t7>(),
                        this
                    )
                }
            } else {
                WT.f(
                    "https://api.backend.example/v3/user"
                ).apply {
                    this.d = body
                    WT.y(
                        t7::class.java,
                        NH2.d(
                            typeOf<t7>()
                        ),
                        typeOf<t7>(),
                        this
                    )
                }
            }
        val headerSource =
            (apiClient.koinDelegate.value as fv1).b
        // Stored headers are copied onto the request before it is sent.
        val headers =
            Uu0.c(
                cP1(
                    headerSource
                )
            ).getOrThrow() as Map<*, *>
        val http = request.c
        val iterator: Iterator<*> = headers.entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next() as Map.Entry<String, String>
            http.J0(
                key,
                value
            )
        }
        val value2 =
            WT.h(
                eS.a,
                http,
                "Content-Type"
            ) as r81
        http.J0("Accept-Language", value2.a)
        val statement = WT.g(request, FF0.d, request, client)
        return statement.b()
    }
}
