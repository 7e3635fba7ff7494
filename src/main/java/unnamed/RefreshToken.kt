package unnamed

/** The refresh token of a session with the time, in milliseconds, that its access token lasts to. */
data class RefreshToken(val refreshToken: String, val expiresAt: Long)
