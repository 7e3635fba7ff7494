/*
 * Link value whose equals, hashCode and toString also include isLoading, which is always null, and
 * two true flags that appear only as constants in the hash and the text.
 */
package unnamed

class LinkInfo(val url: String,
               val hideCrypto: Boolean) {

    val isLoading: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkInfo) {
            return false
        }
        val a = other.url
        if (this.url != a) {
            return false
        }
        if (hideCrypto != other.hideCrypto) {
            return false
        }
        if (isLoading != other.isLoading) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // isOur and showHeader are always true
        result = 31 * result + 1231
        result = 31 * result + 1231
        // A Boolean hashes to 1231 or 1237, so hideCrypto adds one of those values; isLoading,
        // being null, adds 0 on the next line.
        result = 31 * result + hideCrypto.hashCode()
        result = 31 * result + (isLoading?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformConfig(url=" + url + ", isOur=true, showHeader=true, hideCrypto=" + hideCrypto +
            ", isLoading=" + isLoading + ")"
    }
}
