/*
 * Immutable state holding a URL, a cookie list and a loading flag, with value equality over all
 * three fields.
 */
package unnamed

class WithdrawState(
    val url: String?,
    val cookiesData: List<*>,
    val isLoading: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawState) return false
        if (url != other.url) return false
        if (isLoading != other.isLoading) return false
        if (cookiesData != other.cookiesData) return false
        return true
    }

    override fun hashCode(): Int {
        // A null url hashes as 0. All three fields feed both equals and hashCode, so equal states
        // give equal hashes.
        val result = ((url?.hashCode() ?: 0) * 31 + isLoading.hashCode()) * 31
        return cookiesData.hashCode() + result
    }

    override fun toString(): String {
        return "WithdrawState(url=$url, isLoading=$isLoading, cookiesData=$cookiesData)"
    }
}
