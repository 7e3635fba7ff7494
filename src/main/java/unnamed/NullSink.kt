/*
 * Okio sink that discards all written bytes by skipping them in the source buffer.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class NullSink : Sink {
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)
    override fun flush() {}
    override fun timeout(): Timeout = Timeout.NONE
    override fun close() {}
}
