/*
 * Holds optional user and device ids, and toString prints both, including nulls.
 */
package unnamed

data class Identity(val userId: String?, val deviceId: String?) {
    override fun toString(): String {
        return "Identity(userId=" + userId + ", deviceId=" + deviceId + ')'
    }
}
