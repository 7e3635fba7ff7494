/*
 * Each profile goes on the wire as its own name, so renaming an entry changes its code.
 */
package unnamed

/** The risk profile code that the trading socket takes. */
enum class RiskProfile {
    FIXED,
    CONSERVATIVE,
    OPTIMAL,
    AGGRESSIVE;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
