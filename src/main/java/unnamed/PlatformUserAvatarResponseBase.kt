package unnamed

/**
 * Response envelope whose only content is the avatar data object.
 */
@he2
data class PlatformUserAvatarResponseBase(
    val data: PlatformUserAvatarData
)
