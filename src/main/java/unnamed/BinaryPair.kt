/*
 * Declares a holder of two untyped values that it tests against a candidate pair.
 */
package unnamed

/** A pair of values that ValuePair2 holds and compares with another pair's. */
interface BinaryPair {
    val first: Any?
    val second: Any?

    fun matches(candidateFirst: Any?, candidateSecond: Any?): Boolean
}
