/*
 * Builds a BufferSegment after prev with the given id, sharing prev's channel, which must be
 * non-null.
 */
package unnamed

internal val CreateSegmentFunction = { id: Long, prev: BufferSegment ->
    val channel = prev.channel!!
    BufferSegment(id, prev, channel, 0)
}
