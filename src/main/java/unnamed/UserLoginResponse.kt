/*
 * Serializable wrapper requiring a non-null login data field.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserLoginResBase(
    val data: UserLoginData,
)
