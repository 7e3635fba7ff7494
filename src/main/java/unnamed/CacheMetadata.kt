/*
 * Immutable record of a cached result's memory key, sampling flag, data source and placeholder-key
 * flag, with a hand-written toString.
 */
package unnamed

data class CacheMetadata(
    val memoryCacheKey: CacheKey?,

    val isSampled: Boolean,

    val dataSource: ResultSource,

    val isPlaceholderMemoryCacheKeyPresent: Boolean,
) {
    /**
     * Prints under the label Metadata rather than the class name, and a null key prints as null.
     */
    override fun toString(): String {
        return "Metadata(memoryCacheKey=" + memoryCacheKey + ", isSampled=" + isSampled +
            ", dataSource=" + dataSource + ", isPlaceholderMemoryCacheKeyPresent=" +
            isPlaceholderMemoryCacheKeyPresent + ")"
    }
}
