/*
 * Immutable record of an HTTP response: the request, protocol, status, headers, optional body,
 * linked network, cache and prior responses, timestamps and exchange. Cache-control is parsed from
 * the headers on first access and then reused. newBuilder copies every field into a builder for
 * derived responses.
 */
package unnamed

import java.io.Closeable

class HttpResponse2(
    val request: HttpRequest,
    val protocol: Protocol,
    val message: String,
    val code: Int,
    val handshake: Handshake?,
    val headers: Headers,
    val body: Closeable2?,
    val networkResponse: HttpResponse2?,
    val cacheResponse: HttpResponse2?,
    val priorResponse: HttpResponse2?,
    val sentRequestAtMillis: Long,
    val receivedResponseAtMillis: Long,
    val exchange: Exchange?
) : Closeable {

    /**
     * Null until cacheControl is first read; later reads return the stored parse.
     */
    var lazyCacheControl: CacheControl? = null

    val cacheControl: CacheControl
        get() {
            var result: CacheControl? = this.lazyCacheControl
            if (result == null) {
                result = BitUtils.parseCacheControl(this.headers)
                this.lazyCacheControl = result
            }
            return result
        }

    /**
     * Closing delegates to the body. A response without a body throws instead of returning
     * quietly.
     */
    override fun close() {
        if (this.body != null) {
            this.body.close()
        } else {
            throw IllegalStateException("response is not eligible for a body and must not be closed")
        }
    }

    /**
     * The range is inclusive at both ends: 200 and 299 count as successful, 300 does not.
     */
    val isSuccessful: Boolean
        get() = this.code in 200..299

    fun newBuilder(): RequestBuilder2 {
        val builder = RequestBuilder2(0)
        builder.request = this.request
        builder.protocol = this.protocol
        builder.code = this.code
        builder.message = this.message
        builder.handshake = this.handshake
        builder.headers = this.headers.newBuilder()
        // The body and the linked responses are assigned by reference, so the builder shares them
        // with this response.
        builder.body = this.body
        builder.networkResponse = this.networkResponse
        builder.cacheResponse = this.cacheResponse
        builder.priorResponse = this.priorResponse
        builder.sentRequestAtMillis = this.sentRequestAtMillis
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis
        builder.exchange = this.exchange
        return builder
    }

    override fun toString(): String {
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + "}"
    }

    companion object {
        /**
         * Returns the named header's value from the response's headers; the result may be null.
         */
        @JvmStatic
        fun header(response: HttpResponse2, name: String): String? {
            return response.headers.get(name)
        }
    }
}
