/*
 * Serves an HTTP call's response from an in-memory byte array, wiring call and content wrappers to
 * it at construction.
 */
package unnamed

class BufferedHttpCall(
    client: HttpClient,
    request: CallOrigin,
    response: ClientSession,
    private val responseBody: ByteArray
) : ResultFetcher(client) {

    init {
        call = ForwardingCallWrapper(this, request)
        content = BufferedContent(this, responseBody, response)
    }

    override val isBuffered = true

    override fun getBody(): Any = responseBody.toByteChannel()
}
