/*
 * Supplies a nullable string and always returns null when invoked.
 */
package unnamed

object NullStringSupplier : Function0<String?> {
    override fun invoke(): String? = null
}
