package unnamed

class OpenUrlDeeplinkParams(url: String) : DeeplinkParams {
    val url: String = url

    /**
     * Equality and hashCode depend only on url.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenUrlDeeplinkParams) {
            return false
        }
        return this.url == other.url
    }

    override fun hashCode(): Int {
        return this.url.hashCode()
    }

    override fun toString(): String {
        // A url of "a" gives "OpenUrlDeeplinkParams(url=a)".
        return StringUtils.appendAndBuild(StringBuilder("OpenUrlDeeplinkParams(url="), this.url, ")")
    }
}
