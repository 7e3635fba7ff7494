/*
 * Turns a one-argument callback into a RegisterStore action chosen by kind: 0 gives OnEmailModify,
 * 1 OnPassModify and 2 OnNumberModify, and any other kind gives OnToggleModify. The value is cast
 * to the type the action expects, and the function always returns Unit.
 */
package unnamed

internal class ValueForwarder(
    @JvmField val target: BaseStore<*>?,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                (target as RegisterStore).dispatch(OnEmailModify(value as String))
                return Unit
            }
            1 -> {
                (target as RegisterStore).dispatch(OnPassModify(value as String))
                return Unit
            }
            2 -> {
                (target as RegisterStore).dispatch(OnNumberModify(value as Int))
                return Unit
            }
        }
        (target as RegisterStore).dispatch(OnToggleModify(value as Boolean))
        return Unit
    }
}
