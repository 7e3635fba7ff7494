package unnamed

/**
 * A two-dimensional size class used for measuring in dp units.
 */
@JvmInline
value class DpSize(val packedValue: Long) {
    /**
     * Returns the vertical size in dp, stored in the low 32 bits.
     */
    fun height(): Float {
        // Unspecified is built from NaN, NaN. check throws IllegalStateException rather than
        // returning it.
        check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }
        return Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
    }

    /**
     * Returns the horizontal size in dp, stored in the high 32 bits.
     */
    fun width(): Float {
        check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }
        // shr sign-extends, but toInt keeps only the low 32 bits, so the extension is dropped.
        return Float.fromBits((packedValue shr 32).toInt())
    }

    override fun toString(): String =
        if (packedValue != Unspecified.packedValue) {
            "${DpValues.format(width())} x ${DpValues.format(height())}"
        } else {
            "DpSize.Unspecified"
        }

    companion object {
        val Zero: DpSize = DpFunctions.dpSize(0f, 0f)
        val Unspecified: DpSize = DpFunctions.dpSize(Float.NaN, Float.NaN)
    }
}
