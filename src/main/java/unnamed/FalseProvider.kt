/*
 * Singleton () -> Boolean that returns false on every call.
 */
package unnamed

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
