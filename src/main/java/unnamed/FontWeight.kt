package unnamed

/**
 * Describes the thickness of the glyphs in the font.
 *
 * A number between `1` and `1000`, inclusive, with larger numbers
 * indicating that the glyphs in the font are drawn thicker.
 **/
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // An out-of-range weight throws IllegalArgumentException, so every instance holds a value
        // within 1..1000.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering uses the weight alone, which is also all that equals compares.
     */
    override operator fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    /**
     * The weight itself is the hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = weight

    override fun toString() = "FontWeight(weight=$weight)"

    /**
     * AllWeights runs from 100 to 900 in ascending steps of 100. Entries 300 through 700 reuse the
     * named constants.
     */
    companion object {
        /**
         * Light weight
         */
        val Light = FontWeight(300)

        /**
         * Normal weight
         */
        val Normal = FontWeight(400)

        /**
         * Medium weight
         */
        val Medium = FontWeight(500)

        /**
         * Semi-bold weight
         */
        val SemiBold = FontWeight(600)

        /**
         * Bold weight
         */
        val Bold = FontWeight(700)

        /**
         * A list of all the font weights specified
         */
        val AllWeights = listOf(
            FontWeight(100), FontWeight(200), Light, Normal, Medium, SemiBold, Bold, FontWeight(800), FontWeight(900)
        )
    }
}
