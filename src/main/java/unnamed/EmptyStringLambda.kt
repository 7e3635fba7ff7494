/*
 * A no-argument function that always returns the empty string.
 */
package unnamed

object EmptyStringLambda : Function0<String> {
    override fun invoke(): String {
        return ""
    }
}
