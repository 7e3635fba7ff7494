/*
 * Wraps a fixed boolean as a no-argument function returning it.
 */
package unnamed

class BooleanValueLambda(
    val value: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = value
}
