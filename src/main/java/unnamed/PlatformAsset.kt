/*
 * Record describing an asset by id, name, icon URL, allowed durations and type.
 */
package unnamed

data class PlatformAsset(
    val id: String,
    val name: String,
    val iconUrl: String,
    val validDurations: ArrayList<*>,
    val type: AssetType
)
