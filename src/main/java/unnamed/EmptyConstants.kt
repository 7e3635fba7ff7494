/*
 * Shares one zero-capacity ByteBuffer and one BufferSlice created with 0 through the companion
 * object.
 */
package unnamed

import java.nio.ByteBuffer

internal abstract class EmptyConstants {
    companion object {
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)
        val EMPTY_BODY = BufferSlice(0)
    }
}
