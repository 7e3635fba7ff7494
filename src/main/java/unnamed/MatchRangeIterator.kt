/*
 * Splits sequence.input into the ranges between successive matches from getNextMatch. Each range
 * is computed lazily by hasNext or next and held in nextItem until it is consumed. A positive
 * limit caps the number of ranges, and the last range takes the rest of the input.
 */
package unnamed

import kotlin.ranges.IntRange

class MatchRangeIterator(private val sequence: DelimitedRangesSequence) : Iterator<IntRange> {
    private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    /**
     * startIndex is clamped, so a negative or oversized start cannot index outside the input.
     */
    private var currentStartIndex: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var matchEndIndex: Int = currentStartIndex
    private var nextItem: IntRange? = null
    private var counter = 0

    private fun calculateNext() {
        // A matchEndIndex of -1 marks that the final range has already been produced.
        if (matchEndIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // With limit 2, the second computation sees counter 2 and yields everything from
        // currentStartIndex to the end.
        if (sequence.limit > 0 && ++counter >= sequence.limit || matchEndIndex > sequence.input.length) {
            nextItem = currentStartIndex..sequence.input.lastIndex
            matchEndIndex = -1
        } else {
            val match = sequence.getNextMatch(sequence.input, matchEndIndex)
            if (match == null) {
                nextItem = currentStartIndex..sequence.input.lastIndex
                matchEndIndex = -1
            } else {
                val (index, length) = match
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // An empty match moves the search on by one so it cannot repeat at the same index.
                // For example, an empty match at 3 gives a range ending at 2, and the next search
                // starts at 4.
                matchEndIndex = currentStartIndex + (if (length == 0) 1 else 0)
            }
        }

        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calculateNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange

        // Clean next to avoid keeping reference on yielded instance
        nextItem = null
        nextState = -1

        return result
    }

    override operator fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }
}

/** DelimitedRangesSequence names its iterator DelimitedRangesIterator. */
typealias DelimitedRangesIterator = MatchRangeIterator
