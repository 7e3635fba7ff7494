/*
 * Returns the same stored RobotValue on every call, whatever the kind.
 */
package unnamed

class ValueSupplierLambda(
    private val value: RobotValue,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> value
            else -> value
        }
    }
}
