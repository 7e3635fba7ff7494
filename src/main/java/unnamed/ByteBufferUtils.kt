/*
 * Helpers that slice ByteBuffers and copy bytes between them by absolute index. copyBytes uses one
 * direct array copy when both buffers expose writable backing arrays, and otherwise copies through
 * duplicates.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBufferUtils {
    // empty ByteBuffer object;
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    @JvmStatic
    fun slice(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        return BufferUtils.sliceBuffer(buffer, offset, length)
    }

    // copyBytes from source to destination ByteBuffer;
    @JvmStatic
    fun copyBytes(source: ByteBuffer, destination: ByteBuffer, srcPos: Int, length: Int, targetPos: Int) {
        val sourceArray = if (source.hasArray()) source.array() else null
        val targetArray = if (destination.hasArray()) destination.array() else null
        // srcPos and targetPos count from the start of each buffer's content, not from its current
        // position. arrayOffset is added so that slices of a larger backing array are read and
        // written at the right index.
        if (sourceArray != null && targetArray != null && !source.isReadOnly && !destination.isReadOnly) {
            System.arraycopy(sourceArray, source.arrayOffset() + srcPos, targetArray, destination.arrayOffset() + targetPos, length)
        } else {
            // Duplicates share the content but keep their own position and limit, so the caller's
            // source and destination cursors stay where they were.
            val sourceDup = source.duplicate()
            sourceDup.position(srcPos)
            sourceDup.limit(srcPos + length + 0)
            val targetDup = destination.duplicate()
            targetDup.position(targetPos + 0)
            targetDup.put(sourceDup)
        }
    }
}
