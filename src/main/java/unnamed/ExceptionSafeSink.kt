/*
 * Wraps an okio sink so that the first IOException from write, flush or close goes to the callback
 * instead of being thrown. After that the sink stays failed and stops calling the delegate.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class ExceptionSafeSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Once failed, the bytes are still removed from the source, so the caller sees the
            // write as complete while nothing reaches the delegate.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (ioe: IOException) {
            failed = true
            onException(ioe)
        }
    }

    override fun close() {
        if (failed) return

        try {
            super.close()
        } catch (ioe: IOException) {
            failed = true
            onException(ioe)
        }
    }

    override fun flush() {
        if (failed) return

        try {
            super.flush()
        } catch (ioe: IOException) {
            failed = true
            onException(ioe)
        }
    }
}
