/*
 * Lazily yields IntRanges over input; each iteration builds a fresh DelimitedRangesIterator over
 * these settings.
 */
package unnamed

class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangesIterator(this)
}
