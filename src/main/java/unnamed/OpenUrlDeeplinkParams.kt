/*
 * Deeplink parameters carrying a single URL. Equality, hashing and text form all depend only on
 * `url`.
 */
package unnamed

/**
 * Lets callers use either name for the same class.
 */
typealias OpenUrlDeeplinkParamsImpl = OpenUrlDeeplinkParams

class OpenUrlDeeplinkParams(url: String) : DeeplinkParams {
    val url: String = url

    /** The decoding constructor: mask has bit 0 set when url was read, which is required. */
    constructor(mask: Int, url: String?) : this(
        ConfigResponseBaseTypes.requireFields(url, mask, 1, OpenUrlDeeplinkParamsSerializer.descriptor)!!,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenUrlDeeplinkParams) {
            return false
        }
        // Two instances with equal URL strings are equal, whatever else differs.
        return this.url == other.url
    }

    override fun hashCode(): Int {
        return this.url.hashCode()
    }

    override fun toString(): String {
        // Builds the text from the fixed prefix, the URL and a closing parenthesis.
        return StringUtils.appendAndBuild(StringBuilder("OpenUrlDeeplinkParams(url="), this.url, ")")
    }
}
