package unnamed

/**
 * A padded number field directive: `ZERO` padding requires at least two digits,
 * `SPACE` padding pads the value to a width of two with spaces.
 */
class PaddingDecoration(
    /**
     * Returns the custom padding.
     *
     * @return the desired padding value.
     */
    val padding: PaddingMode
) : SpacingBase(
    ComplexParseLayer.numberField,
    if (padding == PaddingMode.ZERO) 2 else 1,
    if (padding == PaddingMode.SPACE) 2 else null
) {

    /**
     * Equality and hash depend only on padding, so decorations with the same mode are
     * interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PaddingDecoration) {
            val r = other as PaddingDecoration
            return this.padding == r.padding
        }
        return false
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
