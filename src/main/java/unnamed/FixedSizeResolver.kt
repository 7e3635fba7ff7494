package unnamed

/**
 * Its matches result ignores the size and always returns the constructor flag.
 */
internal class FixedSizeResolver(private val alwaysFits: Boolean) : ChangedBits() {

    override fun matches(size: Dimension): Boolean {
        return alwaysFits
    }
}
