/*
 * Supplier that returns the fixed value 1000 on every invocation and keeps no state.
 */
package unnamed

object ThousandMillisProvider : Function0<Long> {
    override fun invoke(): Long {
        return 1000
    }
}
