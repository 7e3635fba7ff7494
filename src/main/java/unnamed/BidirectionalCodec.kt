package unnamed

/**
 A bidirectional codec.
 */
public abstract class BidirectionalCodec(
    encoded: String,
    decoded: String,
) {
    /**
     Whether an encoded value was given.
     */
    public val hasEncoded: Boolean =
        encoded != fm1.a

    /**
     Whether a decoded value was given.
     */
    public val hasDecoded: Boolean =
        decoded != fm1.a

    /**
     * At least one of the two forms must be given; each missing form is later derived from the
     * other.
     */
    init {
        require(encoded != fm1.a || decoded != fm1.a) {
            "Neither encoded nor decoded"
        }
    }

    /**
     * Derived by transforming the decoded form; if the encoded form was given, this lazy value is
     * still computed from decoded, not returned as given.
     */
    private val encodedLazy: String by lazy {
        this.transform(decoded)
    }

    private val decodedLazy: String by lazy {
        this.transform(encoded)
    }

    /**
     The encoded form, computed on first access.
     */
    public val encoded: String
        get() = this.encodedLazy

    /**
     The decoded form, computed on first access.
     */
    public val decoded: String
        get() = this.decodedLazy

    /**
     Transforms the string.
     */
    abstract fun transform(string: String): String
}
