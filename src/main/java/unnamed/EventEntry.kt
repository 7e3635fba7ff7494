/*
 * Immutable event carrying a code and a reason, with data-class equality and copy.
 */
package unnamed

data class EventEntry(val code: Int, val reason: String) : BaseEvent()
