/*
 * Footer state holding an optional email, with equality by value.
 */
package unnamed

data class DisclaimerFooterState(
    val email: String?
)
