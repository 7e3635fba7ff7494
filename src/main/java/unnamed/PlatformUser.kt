/*
 * Holds a platform user's profile, and registerTS is null when not given.
 */
package unnamed

data class PlatformUser(
    val id: Long,
    val email: String,
    val name: String,
    val currencyCode: String,
    val countryCode: String,
    val registerTS: Long? = null,
)
