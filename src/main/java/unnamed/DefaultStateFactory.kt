/*
 * Zero-argument factory object that creates a new `DefaultStateHolder` on every call.
 */
package unnamed

object DefaultStateFactory : () -> DefaultStateHolder {
    override fun invoke() = DefaultStateHolder()
}
