/*
 * Singleton function object that returns an empty string on every call.
 */
package unnamed

object EmptyStringSupplier : Function0<String> {
    override operator fun invoke(): String {
        return ""
    }
}
