/*
 * Adapts one of three sources to the InputStream API, chosen by kind. Kind 0 forwards to a wrapped
 * InputStream, and kind 1 reads from an NA buffer. Any other kind reads from an lP1, which refills
 * its buffer b_2 from a in chunks of 8192 bytes. Each method switches on kind and casts source to
 * match, so kind and the source's real type must agree or a ClassCastException follows. Where a
 * method has no kind-specific case, kinds 1 and up fall back to InputStream's defaults.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

class SourceInputStream : InputStream {
    /**
     * Set once in a constructor and read by every method to choose behaviour.
     */
    val kind: Int
    val source: Closeable

    /**
     * The kind given here must match the source: later methods cast source to NA for kind 1 and to
     * lP1 for other non-zero kinds.
     */
    constructor(source: ZA, kind: Int) : super() {
        this.kind = kind
        this.source = source
    }

    /**
     * Kind is fixed at 0, so every call delegates to the given stream.
     */
    constructor(delegate: InputStream) : super() {
        this.kind = 0
        this.source = delegate
    }

    private fun noOp() {}

    @Throws(IOException::class)
    override fun available(): Int {
        when (kind) {
            0 -> {
                // Reports the fixed 1073741824 without asking the wrapped stream.
                return 1073741824
            }

            1 -> {
                // The buffered count is a Long, so it is capped at Integer.MAX_VALUE before
                // narrowing. For example, 3000000000 buffered bytes report 2147483647.
                return minOf((source as NA).b_2, Integer.MAX_VALUE.toLong()).toInt()
            }
            else -> {
                val realSource = source as lP1

                // A closed lP1, flagged by c, rejects the call with IOException rather than report
                // its buffer.
                if (realSource.c) {
                    throw IOException("closed")
                }
                return minOf(realSource.b_2.b_2, Integer.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (kind) {
            0 -> {
                (source as InputStream).close()
            }

            // Closing kind 1 leaves the NA buffer untouched.
            1 -> {
            }

            else -> {
                (source as lP1).close()
            }
        }
    }

    /**
     * Only kind 0 forwards mark and reset. Other kinds use InputStream's defaults, which report
     * mark as unsupported.
     */
    override fun mark(readlimit: Int) {
        when (kind) {
            0 -> (source as InputStream).mark(readlimit)
            else -> super.mark(readlimit)
        }
    }

    override fun markSupported(): Boolean {
        when (kind) {
            0 -> return (source as InputStream).markSupported()
            else -> return super.markSupported()
        }
    }

    @Throws(IOException::class)
    override fun read(): Int {
        when (kind) {
            0 -> return (source as InputStream).read()

            1 -> {
                val buffer = source as NA
                // Masking with 0xff maps the signed byte into 0..255, which keeps -1 free to mean
                // end of stream. For example, byte -1 is returned as 255.
                return if (buffer.b_2 > 0L) {
                    buffer.readByte().toInt() and 0xff
                } else -1
            }

            else -> {
                val realSource = source as lP1

                if (realSource.c) {
                    throw IOException("closed")
                }
                val buffer2 = realSource.b_2
                // Only an empty buffer triggers a fill of up to 8192 bytes from a. A fill that
                // returns -1 means end of stream.
                return if (buffer2.b_2 == 0L && realSource.a.E(buffer2, 8192L) == -1L) {
                    -1
                } else buffer2.readByte().toInt() and 0xff
            }
        }
    }

    @Throws(IOException::class)
    override fun read(bArr: ByteArray): Int {
        when (kind) {
            0 -> return (source as InputStream).read(bArr)
            else -> return super.read(bArr)
        }
    }

    @Throws(IOException::class)
    override fun read(bArr: ByteArray, i: Int, i2: Int): Int {
        when (kind) {
            0 -> return (source as InputStream).read(bArr, i, i2)

            1 -> return (source as NA).D(bArr, i, i2)

            else -> {
                val realSource = source as lP1

                if (realSource.c) {
                    throw IOException("closed")
                }
                sL.r(bArr.size.toLong(), i.toLong(), i2.toLong())
                val buffer = realSource.b_2
                // Same refill rule as the single-byte read. Once data is present, D copies from
                // the buffer into the array.
                return if (buffer.b_2 == 0L && realSource.a.E(buffer, 8192L) == -1L) {
                    -1
                } else buffer.D(bArr, i, i2)
            }
        }
    }

    @Throws(IOException::class)
    override fun reset() {
        when (kind) {
            0 -> (source as InputStream).reset()
            else -> super.reset()
        }
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        when (kind) {
            0 -> return (source as InputStream).skip(n)
            else -> return super.skip(n)
        }
    }

    /**
     * Kinds 1 and 2 describe themselves by their source. Kind 0 and kinds above 2 use the default
     * Object text.
     */
    override fun toString(): String {
        when (kind) {
            1 -> return "${source}.inputStream()"

            2 -> return "${source}.inputStream()"
        }
        return super.toString()
    }
}
