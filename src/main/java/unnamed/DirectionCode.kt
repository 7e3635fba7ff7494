/*
 * value returns the entry name, so UP is sent as "UP".
 */
package unnamed

/** A bet's direction code. */
enum class DirectionCode {
    UP,
    DOWN;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
