/*
 * error defaults to null, and message stays null unless a subclass overrides it.
 */
package unnamed

/** An error that a screen shows: its message, and the event it came from when there is one. */
abstract class ErrorBase(val error: Any? = null) {
    open val message: String? get() = null
}
