/*
 * Groups four component lists and derives a cache key from the keyers.
 */
package unnamed

internal data class ComponentRegistry(
    val mappers: List<Any>,
    val keyers: List<Any>,
    val fetcherFactories: List<Any>,
    val decoderFactories: List<Any>,
) {

    fun key(data: Any, options: SettingsSource, type: CachePolicy): String? {
        for (i in keyers.indices) {
            // The first keyer to return a non-null key wins; an empty list, or all nulls, yields
            // null.
            val result = (keyers[i] as KeyProvider).key(data, options, type)
            if (result != null) return result
        }
        return null
    }
}
