/*
 * Wraps one token as a Requirement and TokenSource whose equality, hash and text form depend only
 * on the token string.
 */
package unnamed

class RequiredToken(
    token: String,
) : Requirement, TokenSource {
    @kotlin.jvm.JvmField
    val token: String

    override fun toString(): String {
        return "Required(token=" + token + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredToken) return false
        val otherToken = other as RequiredToken
        // The tokens are compared by content, so two separate instances with equal text are equal.
        if (this.token != otherToken.token) return false
        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    init {
        this.token = token
    }
}
