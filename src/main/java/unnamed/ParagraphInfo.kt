package unnamed

/**
 * Offsets are absolute; a coordinate of 12 with startIndex 10 and endIndex 20 becomes 2, and 25
 * becomes 10.
 */
internal data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
) {
    /** Clamps [coordinate] into this paragraph's range and makes it relative to [startIndex]. */
    fun clampToRange(coordinate: Int) = coordinate.coerceIn(startIndex, endIndex) - startIndex
}
