/*
 * Bundles optional header values, and every field defaults to null so callers set only what they
 * have.
 */
package unnamed

data class OptionalHeaders(
    val cacheKey: String? = null,
    val rywToken: String? = null,
    val retryCount: Int? = null,
    val sessionDuration: Long? = null,
)
