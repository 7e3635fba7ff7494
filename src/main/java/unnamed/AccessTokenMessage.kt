package unnamed

import kotlinx.serialization.Serializable

/**
 * Message carrying an optional access token.
 */
@Serializable
public data class AccessTokenMessage(val accessToken: AccessToken? = null) {
    /** The decoding constructor: mask has bit 0 set when the token was read; it stays null otherwise. */
    constructor(mask: Int, accessToken: AccessToken?) : this(if ((mask and 1) != 0) accessToken else null)

    /**
     * The output starts with Message rather than the class name.
     */
    override fun toString(): String = "Message(accessToken=$accessToken)"
}
