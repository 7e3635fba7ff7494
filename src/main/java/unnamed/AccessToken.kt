/*
 * Holds a serializable token response: an access token, a refresh token, a lifetime in seconds and
 * a token type. It turns that response into AuthTokens whose refresh part carries an absolute
 * expiry time. Equality and hashing cover all four fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class AccessToken(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val tokenType: String
) {


    fun toCredentials(): AuthTokens {
        // expiresIn is read as seconds and added to the clock in milliseconds; e.g. expiresIn 3600
        // at now 1,000,000 gives expiresAt 4,600,000. tokenType is not carried over.
        val credentials = AuthTokens(
            accessToken = TextValue(accessToken),
            refreshToken = RefreshToken(
                refreshToken = refreshToken,
                expiresAt = Clock.nowMillis() + expiresIn * 1000
            )
        )
        return credentials
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccessToken) {
            return false
        }
        if (accessToken != other.accessToken) {
            return false
        }
        if (refreshToken != other.refreshToken) {
            return false
        }
        if (expiresIn != other.expiresIn) {
            return false
        }
        if (tokenType != other.tokenType) {
            return false
        }
        return true
    }

    /**
     * Folds the same four fields that equals compares, in declaration order, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = result * 31 + refreshToken.hashCode()
        result = result * 31 + expiresIn.hashCode()
        return result * 31 + tokenType.hashCode()
    }

    override fun toString(): String =
        "BearerResponse(accessToken=$accessToken, refreshToken=$refreshToken, expiresIn=$expiresIn, tokenType=$tokenType)"
}
