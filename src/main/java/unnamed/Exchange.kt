/*
 * Drives one HTTP exchange through a message codec. It builds request-body sinks and reads
 * response headers. It opens buffered response-body sources that are handed this exchange, and it
 * can detach the connection's raw streams for an upgrade. IO errors from header reads and body
 * opening pass through trackFailure before being rethrown. trackFailure marks the exchange failed,
 * reports the error to the listener and, while locked on the connection, updates the
 * refused-stream, no-new-exchanges and failure counters. The untyped call, listener and codec
 * fields must be set before use, because each method casts them.
 */
package unnamed

import java.io.IOException
import java.net.SocketException

class Exchange {
    var call: Any? = null
    var finder: Any? = null
    var listener: Any? = null
    var codec: Any? = null
    /**
     * Set only by trackFailure; nothing here clears it.
     */
    var failed = false
    var isDuplex = false

    constructor() {
        failed = false
    }

    constructor(marker: Int)

    /**
     * The failure is recorded before messageDone runs, so the connection state is already updated
     * when the call is notified; the return value is whatever messageDone gives back.
     */
    fun bodyComplete(
        responseDone: Boolean, requestDone: Boolean,
        e: IOException?,
    ): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        val call = call as Cancellable
        return call.messageDone(this, requestDone, responseDone, e)
    }

    fun createRequestBody(request: HttpRequest, duplex: Boolean): RequestBodySink {
        this.isDuplex = duplex
        // Requires a request body; the same length goes to both the codec and the sink.
        val contentLength = request.body!!.contentLength()
        val rawRequestBody = (codec as MessageCodec).newRequestBody(request, contentLength)
        return RequestBodySink(this, rawRequestBody, contentLength)
    }

    @Throws(SocketException::class)
    fun upgradeToStreams(): UpgradedStreams {
        val call = call as Cancellable
        // An upgrade is allowed once per call; a second attempt throws IllegalStateException.
        check(!call.upgraded) { "Check failed." }
        call.upgraded = true
        call.timeout.stop()
        val connection = (codec as MessageCodec).connection()
        val socket = connection.socket!!
        val source = connection.source!!
        val sink = connection.sink!!
        // A socket timeout of zero makes reads block with no time limit now that the call timeout
        // is stopped.
        socket.soTimeout = 0
        connection.detach()
        return UpgradedStreams(source, sink, this)
    }

    fun openResponseBody(response: HttpResponse): ResponseBodyHandle {
        val responseCodec = codec as MessageCodec
        try {
            val contentType = HttpResponse.header(response, "Content-Type")
            val contentLength = responseCodec.contentLength(response)
            val rawSource = responseCodec.openSource(response)
            val source = ResponseBodySource(this, rawSource, contentLength)
            return ResponseBodyHandle(contentType, contentLength, CommonFunctions.buffer(source))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        try {
            // The codec may return null; the exchange is attached only to a non-null builder.
            val result = (codec as MessageCodec).readResponseHeaders(expectContinue)
            result?.exchange = this
            return result
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(e: IOException) {
        failed = true
        (listener as RouteFinder).recordFailure(e)
        val connection = (codec as MessageCodec).connection()
        val call = call as Cancellable
        // Locked because these counters live on the connection, not on this exchange.
        synchronized(connection) {
            if (e is StreamResetError) {
                // A first refused stream is tolerated: a count of 1 changes nothing, and a count
                // of 2 blocks new exchanges and bumps failureCount.
                if (e.errorCode == StreamErrorCode.REFUSED_STREAM) {
                    val refusedStreamCount = connection.refusedStreams + 1
                    connection.refusedStreams = refusedStreamCount
                    if (refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.failureCount++
                    }
                } else if (e.errorCode != StreamErrorCode.CANCEL || !call.canceled) {
                    connection.noNewExchanges = true
                    connection.failureCount++
                }
            } else if (connection.multiplexer == null || e is ConnectionShutdownError) {
                connection.noNewExchanges = true
                if (connection.successCount == 0) {
                    PooledConnection.recordConnectFailure(call.client, connection.route, e)
                    connection.failureCount++
                }
            }
        }
    }
}
