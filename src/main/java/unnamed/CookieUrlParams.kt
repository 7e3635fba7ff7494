/*
 * Serializable set of URL options in which every field has a default, so any missing key decodes
 * to that default; noRedirect defaults to 1.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CookieUrlParams(
    val lang: String = "",
    val subId1: String = "",
    val subId2: String = "",
    val affiliateId: String = "",
    val dark: Boolean = false,
    val square: Boolean = false,
    val horizontal: Boolean = false,
    val noRedirect: Int = 1
)
