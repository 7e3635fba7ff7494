/*
 * Merges a local user record, frames, a session token result and a profile result into a RobotUser
 * Result, mapping lost connections to ServiceUnavailableException.
 */
package unnamed

class ResponseMapper(
    val owner: FlowOwner,
) {
    public suspend operator fun invoke(
        settings: PlatformUser,
        items: List<Frame>,
        resultA: Result<SessionToken>,
        resultB: Result<ApiError>,
    ): Result<RobotUser> {
        val failure = resultB.exceptionOrNull()
        // Only these connection failures on the profile result short-circuit; other profile
        // failures still yield a user built from settings.
        if (failure == NotConnectedException || failure == ConnectionClosedException) {
            return Result.failure(ServiceUnavailableException)
        }
        return runCatching {
            val session = resultA.getOrNull()
            val profile = resultB.getOrNull()
            // Profile fields win over settings; an empty name becomes null, and verified is true
            // only when the profile says so.
            RobotUser(
                id = settings.id,
                email = profile?.email ?: settings.email,
                name = (profile?.name ?: settings.name).takeIf { it.length > 0 },
                countryCode = profile?.countryCode ?: settings.countryCode,
                frames = items,
                token = session?.token,
                expiration = owner.resolveExpiration(resultB, profile),
                verified = profile?.verified == true,
            )
        }
    }
}
