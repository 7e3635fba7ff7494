/*
 * Forwards reads, skip and close to the wrapped stream, while available() reports a fixed count of
 * 1024^3 = 1,073,741,824 until a read returns -1, after which it reports 0.
 */
package unnamed

import java.io.InputStream

class ReadLimitInputStream(private val delegate: InputStream) : InputStream() {
    /**
     * Reads never decrease it and skip leaves it unchanged; only reaching end of stream resets it.
     */
    private var remaining = 1024 * 1024 * 1024

    override fun available(): Int = remaining

    override fun read(b: ByteArray): Int {
        val result = delegate.read(b)
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val result = delegate.read(b, off, len)
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun skip(n: Long): Long {
        return delegate.skip(n)
    }

    override fun read(): Int {
        val result = delegate.read()
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun close() {
        delegate.close()
    }
}
