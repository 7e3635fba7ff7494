package unnamed

import kotlin.math.min

/**
 * Reads bytes ahead from upstream's buffer without consuming them.
 */
class PeekSource(
  private val upstream: SourceRef
) : Source {
  private var closed = false

  /** The next byte to peek in [upstream]. */
  private var pos = 0L

  /** The buffered bytes holding content that has been read but not yet consumed. */
  private val buffer = upstream.buffer
  private var segment = buffer.head
  private var segmentPos = segment?.pos ?: -1

  override fun read(
    sink: Buffer2,
    byteCount: Long
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }

    val upstreamSegment = this.segment
    val buffer = this.buffer
    // The peek stays valid only while the buffer head is the segment recorded here with the same
    // pos. Any read from upstream changes that.
    val has = upstreamSegment == null || (upstreamSegment === buffer.head &&
        segmentPos == buffer.head!!.pos)
    check(has) {
      "Peek source is invalid because upstream source was used"
    }
    if (byteCount == 0L) return 0L

    // Asks for at least one byte beyond pos. Returns -1 when upstream cannot supply it.
    if (!upstream.request(pos + 1L)) return -1L

    // Record the expected segment only once the buffer actually holds data.
    if (this.segment == null && buffer.head != null) {
      this.segment = buffer.head
      segmentPos = buffer.head!!.pos
    }

    // With 10 bytes buffered, pos 4 and byteCount 8, this copies 6 bytes. They stay in upstream's
    // buffer; only pos moves.
    val toCopy = min(byteCount, buffer.size - pos)
    buffer.copyTo(sink, pos, toCopy)
    pos += toCopy

    return toCopy
  }

  override fun timeout() = upstream.timeout()

  /**
   * Only this peek is closed; upstream stays open.
   */
  override fun close() {
    closed = true
  }
}
