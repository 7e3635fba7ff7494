/*
 * value is the entry's name, so renaming an entry changes the code that goes on the wire.
 */
package unnamed

/** The state of the robot's profit filter. */
enum class ProfitFilter {
    On,
    Off,
    NotActivated;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
