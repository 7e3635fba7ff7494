/*
 * Finds the first delimiter at or after a start index and returns its position and length, or null
 * when none is found. kind selects the delimiter form: 0 means a CharArray, any other value a
 * collection of strings, and a delimiters value of the wrong type for the kind fails the cast.
 */
package unnamed

class DelimitedRangesFilter(
    private val delimiters: Any,
    private val ignoreCase: Boolean,
    val kind: Int,
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? {
        when (this.kind) {
            0 -> {
                val index = Qq2.D(p1, delimiters as CharArray, p2, ignoreCase)
                // A single character always matches with length 1, so ',' found at 4 gives (4, 1).
                return if (index < 0) null else Pair(index, 1)
            }
            else -> {
                val collection = delimiters as Collection<String>
                // Negative starts are clamped to 0 for the position scan below.
                val startIndex = p2.coerceAtLeast(0)
                // A case-sensitive search for a single string takes a direct lookup instead of the
                // position scan.
                val p: Pair<Int, String>? = if (!ignoreCase && collection.size == 1) {
                    val single = LK.e0(collection)
                    val indexOf = Qq2.C(p1, single, p2, false)
                    if (indexOf < 0) null else Pair(indexOf, single)
                } else {
                    // the search includes the position right after the last character
                    val indices: IntProgression = startIndex..p1.length
                    val step = indices.step
                    val last = indices.last
                    var first = indices.first
                    var p: Pair<Int, String>? = null
                    if (first <= last) {
                        while (true) {
                            // Delimiters are tried in collection order, and the first that matches
                            // at this position wins. With "ab" before "a", text "xab" from 0
                            // yields (1, 2), while "a" first yields (1, 1). An empty collection
                            // never matches and returns null.
                            val iterator2 = collection.iterator()
                            var next2: String? = null
                            while (iterator2.hasNext()) {
                                val next3 = iterator2.next()
                                val matched = if (p1 is String) {
                                    Oq2.o(0, first, next3.length, next3, p1, ignoreCase)
                                } else {
                                    Qq2.J(next3, 0, p1, first, next3.length, ignoreCase)
                                }
                                if (matched) {
                                    next2 = next3
                                    break
                                }
                            }
                            if (next2 != null) {
                                p = Pair(first, next2)
                                break
                            }
                            first += step
                            if (first > last) {
                                break
                            }
                        }
                    }
                    p
                }
                // Reduces the matched string to its length for the returned pair.
                return p?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
