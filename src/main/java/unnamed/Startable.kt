/*
 * Has one setup call, bootstrap, which takes nothing and returns nothing.
 */
package unnamed

/** A service that AppStarter sets up before any is started. */
interface Bootstrappable {
    fun bootstrap()
}
