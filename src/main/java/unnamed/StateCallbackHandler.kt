/*
 * Turns a callback argument into actions on the flow sink, and branch selects the behaviour.
 * Branch 0 maps an action type to an action. Branch 1 returns a dispose handler. Branch 2 emits
 * FirstAction. Any other branch emits SecondAction.
 */
package unnamed

class StateCallbackHandler(
    val callback: FlowSink,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (branch) {
            0 -> {
                // Action types other than WALLET and BACK emit nothing.
                when (arg as ActionType) {
                    ActionType.WALLET -> callback.emit(FirstAction)
                    ActionType.BACK -> callback.emit(SecondAction)
                    else -> {}
                }
                Unit
            }
            // result handed back to DisposableEffect
            1 -> DisposeEffectHandler(callback, 12)
            2 -> {
                callback.emit(FirstAction)
                Unit
            }
            else -> {
                callback.emit(SecondAction)
                Unit
            }
        }
}
