/*
 * Holds a value and a ValueTag and compares by both: two pairs are equal only when their first
 * values and their second tags are equal.
 */
package unnamed

class ValuePair(
    @JvmField val first: Any?,
    paramSecond: ValueTag,
) {
    @JvmField
    var second: ValueTag = paramSecond

    override operator fun equals(other: Any?): Boolean {
        if (other is ValuePair) {
            if (other.first == this.first && other.second == this.second) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null first counts as 0, so the hash is 31 times the first's hash plus the second's,
        // matching equals.
        val result = (first?.hashCode() ?: 0) * 31
        return second.hashCode() + result
    }
}
