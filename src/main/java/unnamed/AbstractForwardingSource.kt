/*
 * Wraps the codec's inner source and forwards reads to it. On an IOException it stops new
 * exchanges on the connection, moves the codec from state 5 to state 6 and rethrows.
 */
package unnamed

import java.io.IOException

abstract class AbstractForwardingSource(val source: StreamCodec) : DataSource {
    val timeout = DelegatingTimeout(source.source.timeout())

    var closed: Boolean = false

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        try {
            return source.source.read(sink, byteCount)
        } catch (e: IOException) {
            source.connection.noNewExchanges()
            completeRead()
            throw e
        }
    }

    /**
     * Calling this again once the state is 6 does nothing. Any state other than 5 or 6 throws.
     */
    fun completeRead() {
        if (source.state == 6)
            return
        if (source.state != 5)
            throw IllegalStateException("state: " + source.state)

        source.detachTimeout(timeout)

        source.state = 6
    }

    override fun timeout(): IoTimeout = timeout
}
