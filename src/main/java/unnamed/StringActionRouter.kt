/*
 * Turns one callback argument into an action for the auth view model, chosen by routerType.
 */
package unnamed

class StringActionRouter(
    private val receiver: AuthActionHandler,
    private val routerType: Int,
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        // Types 0 and 3 both send text input, 2 sends a selection, and 1 or any other value sends
        // text submit; the receiver must be an AuthViewModel2.
        when (routerType) {
            0 -> (receiver as AuthViewModel2).handleAction(TextInputAction(arg as String))
            1 -> (receiver as AuthViewModel2).handleAction(TextSubmitAction(arg as String))
            2 -> (receiver as AuthViewModel2).handleAction(SelectionAction(arg as SelectionInfo))
            3 -> (receiver as AuthViewModel2).handleAction(TextInputAction(arg as String))
            else -> (receiver as AuthViewModel2).handleAction(TextSubmitAction(arg as String))
        }
    }
}
