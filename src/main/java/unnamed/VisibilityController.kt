/*
 * Contract exposing visibility state and events, and operations to show, hide, dismiss and clear.
 */
package unnamed

interface VisibilityController {
    val state: VisibilityState

    val events: StateLiveData

    fun setVisible(isVisible: Boolean)

    fun dismiss()

    fun clear()
}
