/*
 * Immutable value holding an optional support email and a version string.
 */
package unnamed

data class AboutUsState(
    val supportEmail: String?,
    val appVersion: String,
)
