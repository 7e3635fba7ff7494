/*
 * A suspending extension that passes every argument unchanged to makeRequestIODispatcher and
 * returns its response.
 */
package unnamed

public suspend fun NetworkClient.makeRequestCoroutine(
    url: String,
    method: String,
    jsonBody: JsonObjectWrapper?,
    timeout: Int,
    headers: OptionalHeaders,
): HttpResponse =
    makeRequestIODispatcher(
        url,
        method,
        jsonBody,
        timeout,
        headers,
    )
