/*
 * An event wrapper carrying a single email string, with data-class equality.
 */
package unnamed

data class EndEdit(val email: String): EventWrapper
