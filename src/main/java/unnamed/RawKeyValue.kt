/*
 * Pairs a cache key with a raw string value.
 */
package unnamed

class RawKeyValue(
    val key: CacheKey,
    val raw: String
)
