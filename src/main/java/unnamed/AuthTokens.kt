/*
 * Pairs an access token with a refresh token as one immutable value.
 */
package unnamed

data class AuthTokens(val accessToken: TextValue, val refreshToken: RefreshToken)
