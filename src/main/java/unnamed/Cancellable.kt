/*
 * Declares one method, cancel, which takes no arguments and returns nothing.
 */
package unnamed

/** Something running or registered that can be called off. */
interface Cancellable {
    fun cancel()
}
