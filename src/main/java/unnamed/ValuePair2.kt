/*
 * Holds two nullable values and compares them by content with any BinaryPair.
 */
package unnamed

class ValuePair2(
    override val first: Any?, override val second: Any?
) : BinaryPair {
    override fun matches(candidateFirst: Any?, candidateSecond: Any?): Boolean {
        return candidateFirst == this.first && candidateSecond == second
    }

    override fun equals(other: Any?): Boolean {
        return other is BinaryPair && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // A null value hashes as 0; for example, a first hash of 1 and a null second give 31.
        return 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)
    }
}
