/*
 * Holds the parts of an already parsed URL together with its full string, and that string alone
 * decides equality, hashing and toString. The encoded path, query, user info, fragment,
 * host-and-port and authority are each computed once, on first access. Each one comes from a
 * UrlPartInitializer given this instance and its own number.
 */
package unnamed

internal class ParsedUrl(
    val protocol: UrlProtocol,
    val host: String,
    val port: Int,
    val pathSegments: ArrayList<String>,
    val parameters: UrlParameters,
    // required, but not kept
    fragment: String,
    val user: String?,
    val password: String?,
    val isOpaque: Boolean,
    val urlString: String
) {
    init {
        // Rejects ports outside 0 to 65535; for example, 70000 throws IllegalArgumentException.
        require((port in 0 until  65536) || (port == 0)) {
            "port must be between 0 and 65535, or 0 if not set"
        }
    }

    /**
     * 0 means no port was set, so a port of 0 yields protocol.defaultPort.
     */
    fun getPortOrDefault(): Int = if (port == 0) protocol.defaultPort else port

    val encodedPath by lazy(UrlPartInitializer(this, 2))

    val encodedQuery by lazy(UrlPartInitializer(this, 4))

    val encodedUserInfo by lazy(UrlPartInitializer(this, 3))

    val encodedFragment by lazy(UrlPartInitializer(this, 5))

    val hostAndPort by lazy(UrlPartInitializer(this, 1))

    val authority by lazy(UrlPartInitializer(this, 0))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val otherUrl = other as ParsedUrl
        if (urlString != otherUrl.urlString) return false
        return true
    }

    override fun hashCode(): Int {
        return urlString.hashCode()
    }

    override fun toString(): String = urlString
}
