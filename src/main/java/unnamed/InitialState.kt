/*
 * Builds the first parser state over a backing buffer, giving it separate read and write views and
 * field handles bound to this state.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * Initial state over a fresh backing buffer, reserving [inputBufferSize] bytes of its capacity.
 */
class InitialState @JvmOverloads constructor(
    backingBuffer: ByteBuffer,
    inputBufferSize: Int = 8) : ParserState(
    backingBuffer,
    BufferSlice(backingBuffer.capacity() - inputBufferSize)) {

    /**
     * Construction throws IllegalArgumentException unless the buffer sits at position 0 with limit
     * equal to capacity; the slice is built from capacity minus inputBufferSize, 64 - 8 = 56 by
     * default.
     */
    val readView = run {
        require(backingBuffer.position() == 0)
        require(backingBuffer.limit() == backingBuffer.capacity())
        backingBuffer.duplicate()
    }

    val writeView = backingBuffer.duplicate()

    override val readBuffer: ByteBuffer
        get() = readView

    override val writeBuffer: ByteBuffer
        get() = writeView

    override val lengthField = ReadWriteBuffer(this, 0)
    override val flagsField = ReadWriteBuffer(this, 2)

    val header = ReaderHandle(this)
    val checksumField = ReadWriteBuffer(this, 1)

    override fun toString(): String = "Initial"
}
