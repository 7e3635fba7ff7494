/*
 * Delegates a client session's status, timing, version, cookies and context to an origin session,
 * while supplying its own call and content.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class WrappedHttpResponse(
    override val call: HttpCall,
    content: ResponseContent,
    private val origin: ClientSession
) : ClientSession() {
    override val status: HeaderSource get() = origin.status
    override val content: ResponseContent = content
    override val requestTime: GmtDate get() = origin.requestTime
    override val responseTime: GmtDate get() = origin.responseTime
    override val version: HttpVersion get() = origin.version
    override val cookies: CookieList get() = origin.cookies
    /**
     * Read from origin once at construction, whereas the getters above read origin again on every
     * access.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext
}
