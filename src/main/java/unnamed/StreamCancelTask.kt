/*
 * A one-shot task that sends a CANCEL reset for one stream on a MultiplexConnection and then
 * removes that id from the connection's pending set. The two public constructors differ only in
 * the mode they store.
 */
package unnamed

import java.io.IOException

class StreamCancelTask private constructor(
    name: String,
    private val mode: Int,
    private val connection: MultiplexConnection,
    private val streamId: Int,
    private val headers: List<HeaderField>
) : TaskBase(name, true) {

    constructor(name: String, connection: MultiplexConnection, streamId: Int, headers: List<HeaderField>) : this(name, 1, connection, streamId, headers)

    constructor(name: String, connection: MultiplexConnection, streamId: Int, headers: List<HeaderField>, marker: Boolean) : this(name, 0, connection, streamId, headers)

    // Both modes refuse the stream: it is reset and dropped from the pending ids.
    override fun runOnce(): Long = when (mode) {
        0 -> {
            try {
                connection.writer.resetStream(streamId, StreamErrorCode.CANCEL)
                // The pending set is updated while holding the connection's monitor, and only
                // after the reset write has returned.
                synchronized(connection) {
                    connection.pendingStreamIds.remove(streamId)
                }
            } catch (e: IOException) {
            }
            -1L
        }
        else -> {
            try {
                connection.writer.resetStream(streamId, StreamErrorCode.CANCEL)
                synchronized(connection) {
                    connection.pendingStreamIds.remove(streamId)
                }
            } catch (e: IOException) {
            }
            -1L
        }
    }
}
