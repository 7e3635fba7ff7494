/*
 * Carries the new text of an email field as a text event.
 */
package unnamed

data class OnEmailModify(val newText: String) : TextEvent
