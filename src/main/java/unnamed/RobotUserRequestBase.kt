/*
 * A serializable request in which only userId must be given and the other fields default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class RobotUserRequestBase(
    private val userId: Long?,
    private val email: String? = null,
    private val currency: String? = null,
    private val country: String? = null
)
