/*
 * Each getter switches on mode and either takes a buffer or follow-up state from source or falls
 * back to the ParserState value built from source's backing buffer and capacity. Mode 0 also gives
 * checksumField as readView and header as read-only view; mode 1 gives flagsField read-only and
 * lengthField write-only; mode 2 gives checksumField as writeView and header write-only.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * Buffer state that hands out the buffers and follow-up states of [source] by [mode]:
 * 0 is reading, 1 is reading and writing, any other value is writing.
 */
class ReadWriteBuffer(val source: InitialState, val mode: Int) :
    ParserState(source.backingBuffer, source.capacity) {

    override val readBuffer: ByteBuffer
        get() = when (mode) {
            0, 1 -> source.readingBuffer
            else -> super.readBuffer
        }

    override val writeBuffer: ByteBuffer
        get() = when (mode) {
            1, 2 -> source.writingBuffer
            else -> super.writeBuffer
        }

    override val writeView: ParserState
        get() = when (mode) {
            2 -> source.checksumField
            else -> super.writeView
        }

    override val readView: ParserState
        get() = when (mode) {
            0 -> source.checksumField
            else -> super.readView
        }

    override val readOnlyView: ParserState
        get() = when (mode) {
            0 -> source.header
            1 -> source.flagsField
            else -> super.readOnlyView
        }

    override val writeOnlyView: ParserState
        get() = when (mode) {
            1 -> source.lengthField
            2 -> source.header
            else -> super.writeOnlyView
        }

    override fun toString(): String {
        // Modes other than 0, 1 and 2 match no source branch in the getters, yet still print
        // Writing.
        return when (mode) {
            0 -> "Reading"
            1 -> "Reading+Writing"
            else -> "Writing"
        }
    }
}
