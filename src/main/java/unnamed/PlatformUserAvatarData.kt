package unnamed

/** The data of the platform's avatar answer: the user, whose avatar the token refresh reads. */
@KotlinxSerializable
class PlatformUserAvatarData(val user: AvatarData?)

/** A user's avatar picture, by its full path. */
@KotlinxSerializable
class AvatarImage(val fullPath: String?)
