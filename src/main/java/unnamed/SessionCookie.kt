package unnamed

class SessionCookie {
    init {
        // The cookie string is always empty, so neither part yields a value.
        val rawCookie = ""
        // Both parts are parsed and dropped; a malformed cookie is ignored.
        try {
            rawCookie.split("=")[1].split(";")[0]
        } catch (e: Exception) {
        }
        try {
            rawCookie.split("=")[0]
        } catch (e: Exception) {
        }
    }

    override fun toString() = "LaravelSession(rawCookie=, expirationAt=null)"

    /**
     * Every instance is equal to every other, so the hash is constant.
     */
    override fun hashCode(): Int = 0
    override fun equals(other: Any?) = this === other || other is SessionCookie
}
