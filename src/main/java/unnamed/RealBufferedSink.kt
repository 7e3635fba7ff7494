/*
 * Collects writes in an in-memory buffer and forwards them to the wrapped sink. Every write method
 * appends to the buffer and then calls emitCompleteSegments, which passes on only the byte count
 * the buffer reports as complete. The remaining tail stays buffered until flush or close. Once
 * close has run, most calls fail the "closed" check with IllegalStateException.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * A sink that keeps a buffer internally so that callers can do small writes without a performance
 * penalty.
 */
class RealBufferedSink(@JvmField val sink: Sink) : BufferedSink {

    /**
     * Set only by close; a closed sink cannot be reopened.
     */
    @JvmField
    var isClosed = false

    /**
     * Holds bytes accepted from callers but not yet handed to sink.
     */
    override val buffer = Buffer2()

    override fun write(source: Buffer2, byteCount: Long) {
        check(!isClosed) { "closed" }
        buffer.write(source, byteCount)
        // The returned sink is dropped here because this overload returns Unit.
        emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.write(source)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    /**
     * Returns the total bytes read; for example, reads of 8192, 8192 and 3616 followed by -1 give
     * 20000.
     */
    override fun writeAll(source: Source): Long {
        var total = 0L
        while (true) {
            // Reads straight into the buffer, at most 8192 bytes per call.
            val read = source.read(buffer, 8192L)
            if (read == -1L) return total
            total += read
            emitCompleteSegments()
        }
    }

    override fun write(source: ByteBuffer): Int {
        check(!isClosed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        // Returns the count reported by the buffer's write, not the count emitted to sink.
        return result
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeUtf8Range(beginIndex: Int, endIndex: Int, string: String): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.writeUtf8Range(beginIndex, endIndex, string)
        return emitCompleteSegments()
    }

    override fun writeByte(b: Int): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    override fun writeShort(s: Int): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.writeShort(s)
        return emitCompleteSegments()
    }

    override fun writeIntLe(i: Int): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.writeIntLe(i)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    override fun writeByteString(byteString: ByteString): BufferedSink {
        check(!isClosed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    fun emitCompleteSegments(): BufferedSink {
        check(!isClosed) { "closed" }
        // When this is 0, nothing reaches sink, so small writes accumulate until more data, flush
        // or close.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override val isOpen: Boolean
        get() = !isClosed

    override fun flush() {
        check(!isClosed) { "closed" }
        // Unlike emitCompleteSegments, this sends the whole buffer, including a partial tail,
        // before flushing sink.
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun timeout(): Timeout2 = sink.timeout()

    override fun close() {
        // A repeated close returns at once without touching sink again.
        if (isClosed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            // Runs even when the final write failed; only the first failure is kept and rethrown.
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set before rethrowing, so a close that throws still leaves this sink closed, and later
        // calls do nothing.
        isClosed = true

        if (thrown != null) throw thrown
    }

    override fun toString(): String {
        return "buffer($sink)"
    }
}
