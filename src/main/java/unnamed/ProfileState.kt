/*
 * Immutable profile holder keyed by one string id, with value equality.
 */
package unnamed

data class ProfileState (
    val id: String,
)
