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
     * The encoded form as given, or else derived by transforming the decoded form.
     */
    private val encodedLazy: String by lazy {
        if (hasEncoded) encoded else this.transform(decoded)
    }

    private val decodedLazy: String by lazy {
        if (hasDecoded) decoded else this.transform(encoded)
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
