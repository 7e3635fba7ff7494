package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

internal class FixedLengthSource constructor(private val codec: Http1Codec, length: Long) : AbstractForwardingSource(codec) {
    private var bytesRemaining = length

    init {
        // An empty body is complete before the first read.
        if (bytesRemaining == 0L) {
            responseBodyComplete()
        }
    }

    /**
     * Returns up to `byteCount` bytes from the underlying source with a maximum of the remaining
     * length bytes or -1 if the end of the content has been reached.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        if (bytesRemaining == 0L) return -1

        // Never asks for more than the declared length, so bytes after the body stay unread.
        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            (codec.carrier as RealConnection).noNewExchanges()
            val e = ProtocolException("unexpected end of stream")
            responseBodyComplete()
            throw e
        }

        bytesRemaining -= read

        if (bytesRemaining == 0L) {
            responseBodyComplete()
        }

        return read
    }

    override fun close() {
        if (closed) return

        // Skips the leftover body so the connection can be reused. If that fails, the connection
        // takes no new exchanges.
        if (bytesRemaining != 0L && !Util.discard(this, TimeUnit.MILLISECONDS)) {
            (codec.carrier as RealConnection).noNewExchanges()
            responseBodyComplete()
        }

        closed = true
    }
}
