/*
 * Pairs an optional label with an optional callback for one action.
 */
package unnamed

data class AccessibilityAction(
    val label: String?,
    val action: ActionCallback?,
)
