/*
 * Passes reads and available straight to a ByteReadStream; close also closes that source and
 * cancels the job of the holder's context, which must be a ResultFetcher.
 */
package unnamed

import java.io.InputStream

class CallInputStream(
    @JvmField val source: ByteReadStream,
    @JvmField val holder: BaseContextHolder
) : InputStream() {
    override fun available(): Int = source.available()

    override fun close() {
        super.close()
        source.close()
        AppUtils3.cancelScopeJob((holder.context as ResultFetcher).job())
    }

    override fun read(): Int = source.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = source.read(b, off, len)
}
