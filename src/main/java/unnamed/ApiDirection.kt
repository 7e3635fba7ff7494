/*
 * Renaming an entry changes what is sent, because value returns the name.
 */
package unnamed

/** A deal's direction as the trading socket writes it. */
enum class ApiDirection {
    UP,
    DOWN;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
