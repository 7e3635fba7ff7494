package unnamed

import kotlinx.serialization.Serializable

/**
 * Message carrying an optional access token.
 */
@Serializable
public data class AccessTokenMessage(val accessToken: AccessToken? = null) {
    /**
     * The output starts with Message rather than the class name.
     */
    override fun toString(): String = "Message(accessToken=$accessToken)"
}
