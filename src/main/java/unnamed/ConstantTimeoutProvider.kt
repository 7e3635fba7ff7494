/*
 * Supplies the constant 200 whenever invoked as a no-argument function returning Long.
 */
package unnamed

object ConstantTimeoutProvider : () -> Long {
    override fun invoke(): Long {
        return 200L
    }
}
