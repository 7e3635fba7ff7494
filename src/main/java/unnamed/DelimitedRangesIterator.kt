package unnamed

/**
 * Walks [DelimitedRangesSequence]: each range runs up to the next delimiter match, and once limit
 * ranges have been given (limit > 0) the last one runs to the end of the input.
 */
class DelimitedRangesIterator(private val sequence: DelimitedRangesSequence) : Iterator<IntRange> {
    private var nextState = -1 // -1 not computed, 0 done, 1 ready
    private var currentStartIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextSearchIndex = currentStartIndex
    private var nextItem: IntRange? = null
    private var counter = 0

    private fun calcNext() {
        val input = sequence.input
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        if ((sequence.limit > 0 && ++counter >= sequence.limit) || nextSearchIndex > input.length) {
            nextItem = currentStartIndex..input.length - 1
            nextSearchIndex = -1
        } else {
            val match = sequence.getNextMatch(input, nextSearchIndex)
            if (match == null) {
                nextItem = currentStartIndex..input.length - 1
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // An empty match still moves the search on by one character.
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
