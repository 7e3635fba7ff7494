/*
 * Serializable affiliate and referral traffic data; fields absent on decode default to 0 or an
 * empty string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TrTraffic(
    val affiliateId: Long = 0,
    val affiliateChannel: String = "",
    val affiliateChannel2: String = "",
    val land: String = "",
    val refChannel: String = "",
)
