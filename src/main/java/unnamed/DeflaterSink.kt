/*
 * One Sink class with three behaviours, chosen by the constructor and kept in kind. Kind 0
 * compresses written bytes with a Deflater into a buffered sink. Kind 1 forwards to another sink
 * and turns IOExceptions into a call on a CompletionHandler. Kind 2 writes through a
 * DeflateState's buffered sink behind its own TimeoutSink. delegate and deflater are typed Any and
 * cast per kind, so each branch must match the constructor that set kind.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater

class DeflaterSink : Sink {
    /**
     * Holds 0, 1 or 2, fixed at construction. Every method switches on it before casting delegate
     * and deflater.
     */
    private val kind: Int
    private val delegate: Any
    /**
     * Kind 0 uses this flag to make close run once. Kind 1 sets it after the first IOException, so
     * later writes are discarded. Kind 2 uses it to reject writes and to turn flush and close into
     * no-ops.
     */
    private var closed = false
    private val deflater: Any

    constructor(delegate: Sink, deflater: CompletionHandler) {
        kind = 1
        this.delegate = delegate
        this.deflater = deflater
    }

    constructor(sink: Buffer, deflater: Deflater) {
        kind = 0
        // Kind 0 keeps the buffered view returned by sink.buffer(), and deflate writes compressed
        // output into that view's buffer.
        val sink = sink.buffer()
        delegate = sink
        this.deflater = deflater
    }

    constructor(state: DeflateState) {
        kind = 2
        this.deflater = state
        // Kind 2's timeout is a TimeoutSink around the timeout of the state's underlying sink.
        // close later passes this wrapper to DeflateState.releaseTimeout.
        delegate = TimeoutSink((state.sink as RealBufferedSink).sink.timeout())
    }

    fun closeDelegate() {
        (delegate as Sink).close()
    }

    override fun timeout(): Timeout {
        return when (kind) {
            0 -> (delegate as RealBufferedSink).sink.timeout()
            1 -> (delegate as Sink).timeout()
            else -> delegate as TimeoutSink
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        when (kind) {
            0 -> {
                // Checks that byteCount fits within source.size before any segment is consumed.
                checkOffsetAndCount(source.size, 0L, byteCount)
                var remaining = byteCount

                while (remaining > 0L) {
                    val head = source.head!!
                    // At most one segment's readable bytes are fed per pass. For example, a
                    // request of 10000 bytes with 8192 readable in the head segment takes 8192 now
                    // and 1808 on the next pass.
                    val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
                    (deflater as Deflater).setInput(head.data, head.pos, toDeflate)
                    // deflate(false) runs until the deflater needs input, so the head's data array
                    // has been consumed before the segment is advanced or recycled.
                    deflate(false)
                    source.size -= toDeflate
                    head.pos += toDeflate
                    if (head.pos == head.limit) {
                        // A fully read segment is unlinked from the source and returned to the
                        // pool.
                        source.head = head.pop()
                        SegmentPool.recycle(head)
                    }

                    remaining -= toDeflate.toLong()
                }
            }
            1 -> {
                if (closed) {
                    // After a failure, the bytes are still removed from the source, so the caller
                    // sees the write as consumed.
                    source.skip(byteCount)
                } else {
                    try {
                        (delegate as Sink).write(source, byteCount)
                    } catch (ex: IOException) {
                        // Marks the sink closed before reporting, so that writes made from the
                        // handler or afterwards are discarded.
                        closed = true
                        (deflater as CompletionHandler).invoke(ex)
                    }
                }
            }
            else -> {
                if (closed) {
                    throw IllegalStateException("closed")
                }
                val size = source.size
                // Rejects negative counts and counts larger than source.size.
                if (byteCount < 0L || 0L > size || size < byteCount) {
                    throw ArrayIndexOutOfBoundsException()
                }
                ((deflater as DeflateState).sink as RealBufferedSink).write(source, byteCount)
            }
        }
    }

    override fun close() {
        var thrown: Throwable?
        when (kind) {
            0 -> {
                val d = deflater as Deflater
                if (closed) {
                    return
                }

                // Keep the first failure but still release the deflater and the sink
                thrown = null
                try {
                    // finish followed by deflate(false) drains the rest of the compressed stream
                    // into the buffer before the deflater is ended.
                    d.finish()
                    deflate(false)
                } catch (ex: Throwable) {
                    thrown = ex
                }

                try {
                    d.end()
                } catch (ex: Throwable) {
                    if (thrown == null) {
                        thrown = ex
                    }
                }

                try {
                    (delegate as RealBufferedSink).close()
                } catch (ex: Throwable) {
                    if (thrown == null) {
                        thrown = ex
                    }
                }

                // The flag is set even when a step failed, so a repeated close returns early
                // instead of ending the deflater a second time.
                closed = true
                if (thrown != null) {
                    throw thrown
                }
            }
            1 -> {
                // An IOException from closing the delegate is not thrown. It marks the sink closed
                // and goes to the handler.
                try {
                    closeDelegate()
                } catch (ex: IOException) {
                    closed = true
                    (deflater as CompletionHandler).invoke(ex)
                }
            }
            else -> {
                if (!closed) {
                    closed = true
                    val state = deflater as DeflateState
                    // Kind 2 closes only once: it releases its timeout wrapper through the state
                    // and then sets the state's state field to 3.
                    DeflateState.releaseTimeout(state, delegate as TimeoutSink)
                    state.state = 3
                }
            }
        }
    }

    /**
     * Repeatedly asks the Deflater to write output into the tail segment, between its limit and
     * 0x2000. Any output grows the buffer and lets the sink emit completed segments. The loop ends
     * only when a call produces nothing and the deflater needs more input. When flush is true,
     * SYNC_FLUSH is used so pending data is pushed out.
     */
    fun deflate(flush: Boolean) {
        val buffer = (delegate as RealBufferedSink).buffer
        while (true) {
            val s: Segment = buffer.writableSegment(1)
            val n = try {
                if (flush) {
                    (deflater as Deflater).deflate(s.data,
                        s.limit,
                        0x2000 - s.limit,
                        Deflater.SYNC_FLUSH)
                } else {
                    (deflater as Deflater).deflate(s.data, s.limit, 0x2000 - s.limit)
                }
            } catch (ex: NullPointerException) {
                throw IOException("Deflater already closed", ex)
            }

            if (n > 0) {
                s.limit += n
                buffer.size += n.toLong()
                (delegate as RealBufferedSink).emitCompleteSegments()
            } else {
                if ((deflater as Deflater).needsInput()) {
                    // A tail segment that was requested but never filled is unlinked and recycled,
                    // so no empty segment stays in the buffer.
                    if (s.pos == s.limit) {
                        buffer.head = s.pop()
                        SegmentPool.recycle(s)
                    }

                    return
                }
            }
        }
    }

    fun flushDelegate() {
        (delegate as Sink).flush()
    }

    override fun flush() {
        when (kind) {
            0 -> {
                // Pending compressed data is forced into the buffer before the buffered sink
                // flushes it onward.
                deflate(true)
                (delegate as RealBufferedSink).flush()
            }
            1 -> {
                try {
                    flushDelegate()
                } catch (ex: IOException) {
                    closed = true
                    (deflater as CompletionHandler).invoke(ex)
                }
            }
            else -> {
                // Once kind 2 is closed, flush does nothing instead of touching the state's sink.
                if (!closed) {
                    ((deflater as DeflateState).sink as RealBufferedSink).flush()
                }
            }
        }
    }

    override fun toString(): String {
        // Only kind 0 names its delegate; the other kinds use the default text.
        return when (kind) {
            0 -> "DeflaterSink($delegate)"
            else -> super.toString()
        }
    }
}
