/*
 * Value pairing a URL string with a map of additional HTTP header names to values.
 */
package unnamed

data class Url(
    val url: String,
    val additionalHttpHeaders: Map<String, String>
)
