/*
 * Pairs a text input host with a focus controller and keyboard actions that are set later.
 */
package unnamed

class KeyboardActionsHolder(
    val host: TextInputHost
) {
    var focusController: FocusController? = null

    lateinit var keyboardActions: KeyboardActionSet
}
