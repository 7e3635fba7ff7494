/*
 * Byte helpers over a buffer held as linked segments. Each one walks the chain through next,
 * keeping the current segment's pos, limit and data in locals and reloading them when pos reaches
 * limit.
 */
package unnamed

internal val HEX_DIGIT_BYTES = "0123456789abcdef".asUtf8ToByteArray()

/**
 * Compares bytes 1 until bytesLimit with the chain starting at segmentPos; a bytesLimit of 1 or
 * less returns true at once.
 */
internal fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int,
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var segmentData = segment.data

    // Comparison starts at the second byte of `bytes`.
    for (i in 1 until bytesLimit) {
        // The chain must hold enough bytes, since a null next throws here.
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            segmentData = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
    }

    return true
}

/**
 * newline is the index of the line feed, and a CR just before it is dropped too; the newline > 0
 * check avoids reading index -1. Example: "ab\r\n" with newline 3 reads "ab" and skips 2 bytes.
 */
internal fun Buffer.readUtf8Line(newline: Long): String {
    if (newline > 0L && getByte(newline - 1) == '\r'.code.toByte()) {
        val result = readString(newline - 1L, Charsets.UTF_8)
        skip(2L)
        return result
    } else {
        val result = readString(newline, Charsets.UTF_8)
        skip(1L)
        return result
    }
}

/**
 * Returns the index of the matching option, -1 when none matches, or -2 when selectTruncated is
 * set and the data ran out.
 */
internal fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1
    val stringHelper = options.trie

    var buffer: Segment? = head
    var segmentLimit = head.limit
    var segmentPos: Int = head.pos
    var segmentData = head.data
    var stringHelperTrieIndex = 0
    var selectChoiceCandidate: Int = -1

    loop@ while (true) {
        // Each node starts with selectChoice and the option ending at this node, or -1; a matched
        // option becomes the fallback result.
        val selectChoice = stringHelper[stringHelperTrieIndex++]
        val prefixIndex = stringHelper[stringHelperTrieIndex++]
        if (prefixIndex != -1) selectChoiceCandidate = prefixIndex

        if (buffer == null) break

        val nextStep: Int
        if (selectChoice < 0) {
            // Scan: consecutive bytes must all match the trie.
            val scanLimit = stringHelperTrieIndex + -selectChoice
            while (true) {
                val segmentByte = segmentData[segmentPos++].toInt() and 0xff
                if (segmentByte != stringHelper[stringHelperTrieIndex++]) return selectChoiceCandidate
                val scanComplete = stringHelperTrieIndex == scanLimit

                if (segmentPos == segmentLimit) {
                    val next = buffer!!.next!!
                    buffer = next
                    segmentPos = next.pos
                    segmentLimit = next.limit
                    segmentData = next.data
                    // Returning to head means the buffer is used up; a scan that has not finished
                    // is treated as truncated.
                    if (next === head) {
                        if (!scanComplete) break@loop
                        buffer = null
                    }
                }

                if (scanComplete) {
                    nextStep = stringHelper[stringHelperTrieIndex]
                    break
                }
            }
        } else {
            // Select: a single byte picks one of several trie branches.
            val segmentByte = segmentData[segmentPos++].toInt() and 0xff
            // A select node lists selectChoice bytes followed by as many steps. Example: options
            // "a" and "b" give [2, -1, 97, 98, 0, 1]; a leading "b" matches the second byte and
            // returns 1.
            val selectLimit = stringHelperTrieIndex + selectChoice
            while (true) {
                if (stringHelperTrieIndex == selectLimit) return selectChoiceCandidate
                if (segmentByte == stringHelper[stringHelperTrieIndex]) {
                    nextStep = stringHelper[stringHelperTrieIndex + selectChoice]
                    break
                }
                stringHelperTrieIndex++
            }
            if (segmentPos == segmentLimit) {
                val next = buffer!!.next!!
                buffer = next
                segmentPos = next.pos
                segmentLimit = next.limit
                segmentData = next.data
                if (next === head) {
                    buffer = null
                }
            }
        }

        if (nextStep >= 0) return nextStep
        // A negative step is the negated index of the next node.
        stringHelperTrieIndex = -nextStep
    }

    // We are past the end of the buffer. Assume the buffer is truncated.
    return if (selectTruncated) -2 else selectChoiceCandidate
}
