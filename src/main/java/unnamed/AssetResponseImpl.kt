/*
 * Serializable record for one asset: names and aliases, grouping, duration limits, lock flags with
 * reasons, open and close times, payout percentage, sentiment and icon data. kotlinx.serialization
 * builds its serializer from these constructor properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AssetResponseImpl(
    val id: String,
    val name: String,
    val title: String,
    val aliases: List<String>,
    val group: String,
    val groupView: List<String>,
    val precision: Long,
    val minDuration: Long,
    val maxDuration: Long,
    val allowedFastDealsDurations: List<Int>,
    val locked: Boolean,
    val lockedReason: String,
    val lockedTrading: Boolean,
    val lockedTradingReason: String,
    val timeOpen: Long,
    val timeClose: Long,
    val timeCloseTrading: Long,
    val timeOpenTrading: Long,
    val winperc: Int,
    val sentiment: Long,
    val icon: AssetIcon,
    val iconVector: String,
    val isEndless: Boolean
) {
    /**
     * An empty named companion gives extension functions a place to attach to the type.
     */
    companion object;
}
