/*
 * Request view that copies headers, url, method, body and attributes from the RequestData once,
 * while coroutineContext is read from the call each time.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class HttpRequestImpl(
    override val call: ResultFetcher,
    data: RequestData
) : CallOrigin {
	override val headers: RequestHeaders = data.headers
	override val url: ParsedUrl = data.url
	override val method: RequestMethod = data.method
	override val body: HeaderSource = data.body
	override val attributes: RequestAttributes = data.attributes
	override val coroutineContext: CoroutineContext get() = call.coroutineContext
}
