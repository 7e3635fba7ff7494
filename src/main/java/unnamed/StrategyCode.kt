/*
 * Four strategy codes whose wire form is the constant name, so renaming one changes it.
 */
package unnamed

/** The strategy code of a robot's settings. */
enum class StrategyCode {
    OPTIMAL,
    CONSERVATIVE,
    FIXED,
    AGGRESSIVE;

    /** The code on the wire: the entry's name. */
    fun getCode(): String = name
}
