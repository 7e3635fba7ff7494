/*
 * A serializable body that carries a refresh token, with grantType defaulting to Bearer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBearerBase(
    val refreshToken: String,
    val grantType: String = "Bearer"
)
