package unnamed

import java.nio.ByteBuffer

// Kind 0 hands out only the shared empty chunk; any other kind allocates direct buffers.
class BufferPool(val kind: Int) : Pool<Any> {
    /**
     * Kind 0 accepts only the shared empty chunk back and throws for anything else; other kinds
     * recycle nothing.
     */
    override fun recycle(instance: Any) {
        when (kind) {
            0 -> {
                val buffer = instance as ChunkBuffer
                if (buffer !== ChunkBuffer.Empty) {
                    throw IllegalArgumentException("Only ChunkBuffer.Empty instance could be recycled.")
                }
            }
            else -> {}
        }
    }

    override fun close() {
    }

    /**
     * Every non-zero kind allocates a new direct buffer of BUFFER_SIZE on each borrow.
     */
    override fun borrow(): Any = when (kind) {
        0 -> ChunkBuffer.Empty
        else -> DirectBuffer(ByteBuffer.allocateDirect(BUFFER_SIZE))
    }
}
