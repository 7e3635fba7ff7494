/*
 * Three account modes, TOTAL among them, each with its constant name as the wire code.
 */
package unnamed

/** The account mode a trade runs in. */
enum class TradeMode {
    DEMO,
    REAL,
    TOTAL;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
