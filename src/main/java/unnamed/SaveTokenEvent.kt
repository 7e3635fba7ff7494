/*
 * Event carrying a token result and optional registration info, equal only when both fields are
 * equal.
 */
package unnamed

class SaveTokenEvent(
    val authTokens: Result<Any?>,
    val registerInfo: RegisterInfo?,
) : EventWrapper {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SaveTokenEvent) {
            return false
        }
        if (authTokens != other.authTokens) {
            return false
        }
        if (registerInfo != other.registerInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination; a null registerInfo adds 0, giving hash(authTokens)
        // * 31.
        val result = authTokens.hashCode() * 31
        return result + (registerInfo?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SaveTokenEvent(authTokens=" + authTokens + ", registerInfo=" + registerInfo + ")"
    }
}
