/*
 * Serializable wrapper whose single data field holds a PlatformUserAvatarData payload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PlatformUserAvatarResponseBase(
    val data: PlatformUserAvatarData
)
