/*
 * Defers work on owner: selector 0 wraps it in a GetterImpl, and any other selector calls it.
 */
package unnamed

class LazyProvider(
    val owner: ReflectiveCallable,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> GetterImpl(owner)
        else -> owner.invoke()
    }
}
