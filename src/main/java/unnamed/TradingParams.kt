/*
 * Immutable trading-session parameters with hand-written value equality, hashing and text form.
 * equals compares the fields in declaration order, hashCode folds them in the same order with a 31
 * multiplier, and toString prints them under the name Params. Two flags, oneClickDeals and
 * lossLimit, are not stored but appear as constant false in both the hash and the text. Any added
 * field must be handled in all three methods so that equal objects keep equal hashes.
 */
package unnamed

class TradingParams(
    val accountType: String,
    val stopMethod: StopMethod,
    val assetSelection: AssetSelection,
    val startDealId: String,
    val playTime: Int,
    val startBalance: Double?,
    val startAmount: Long,
    val profitFilterSum: Double?,
    val profitFilter: ProfitFilter,
    val tradingStrategy: String,
    val technicalIndicator: String,
    val tradingAsset: String,
    val currency: String,
    val startBalanceUsd: Double?,
    val finishBalance: Double?,
    val finishBalanceUsd: Double?,
    val resultBalance: Double?,
    val resultBalanceUsd: Double?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TradingParams) {
            return false
        }
        if (accountType != other.accountType) {
            return false
        }
        // stopMethod, assetSelection and profitFilter are compared by identity, so two distinct
        // instances that are equal by equals still count as different.
        if (stopMethod !== other.stopMethod) {
            return false
        }
        if (assetSelection !== other.assetSelection) {
            return false
        }
        if (startDealId != other.startDealId) {
            return false
        }
        if (playTime != other.playTime) {
            return false
        }
        // Boxed comparison uses Double.equals: NaN equals NaN, 0.0 and -0.0 differ, and two nulls
        // are equal.
        if ((startBalance as Any?) != (other.startBalance as Any?)) {
            return false
        }
        if (startAmount != other.startAmount) {
            return false
        }
        if ((profitFilterSum as Any?) != (other.profitFilterSum as Any?)) {
            return false
        }
        if (profitFilter !== other.profitFilter) {
            return false
        }
        if (tradingStrategy != other.tradingStrategy) {
            return false
        }
        if (technicalIndicator != other.technicalIndicator) {
            return false
        }
        if (tradingAsset != other.tradingAsset) {
            return false
        }
        if (currency != other.currency) {
            return false
        }
        if ((startBalanceUsd as Any?) != (other.startBalanceUsd as Any?)) {
            return false
        }
        if ((finishBalance as Any?) != (other.finishBalance as Any?)) {
            return false
        }
        if ((finishBalanceUsd as Any?) != (other.finishBalanceUsd as Any?)) {
            return false
        }
        if ((resultBalance as Any?) != (other.resultBalance as Any?)) {
            return false
        }
        if ((resultBalanceUsd as Any?) != (other.resultBalanceUsd as Any?)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val h0 = accountType.hashCode() * 31
        val h1 = (stopMethod.hashCode() + h0) * 31
        val h2 = (assetSelection.hashCode() + h1) * 31
        // 1237 is the hash of the constant oneClickDeals = false.
        val h3 = (((startDealId.hashCode() + h2) * 31 + 1237) * 31 + playTime) * 31
        // Null doubles contribute 0, so the hash does not tell null apart from 0.0, whose hash is
        // also 0.
        val h5 = (h3 + (startBalance?.hashCode() ?: 0)) * 31
        // startAmount is folded as the xor of its high and low 32 bits, the Long hash; e.g. 5
        // gives 5, and 1L shl 32 gives 1.
        val h6 = ((profitFilterSum?.hashCode() ?: 0) + (h5 + (startAmount xor (startAmount ushr 32)).toInt()) * 31) * 31
        // HashUtils.mix carries the accumulator through tradingStrategy and then
        // technicalIndicator, keeping the same field order as equals.
        val g1 = HashUtils.mix(HashUtils.mix((profitFilter.hashCode() + h6) * 31, 31, tradingStrategy), 31, technicalIndicator)
        // 1237 is the hash of the constant lossLimit = false.
        val g2 = HashUtils.mix(((tradingAsset.hashCode() + g1) * 31 + 1237) * 31, 31, currency)
        // The balances follow in their equals order, each step multiplied by 31 except the last
        // addition.
        val h7 = (g2 + (startBalanceUsd?.hashCode() ?: 0)) * 31
        val h8 = (h7 + (finishBalance?.hashCode() ?: 0)) * 31
        val h9 = (h8 + (finishBalanceUsd?.hashCode() ?: 0)) * 31
        val h10 = ((resultBalance?.hashCode() ?: 0) + h9) * 31
        return h10 + (resultBalanceUsd?.hashCode() ?: 0)
    }

    /**
     * The text uses the name Params rather than TradingParams and shows the two constant false
     * flags in their field positions.
     */
    override fun toString(): String {
        return "Params(accountType=" + accountType + ", stopMethod=" + stopMethod + ", assetSelection=" + assetSelection + ", startDealId=" + startDealId + ", oneClickDeals=false, playTime=" + playTime + ", startBalance=" + startBalance + ", startAmount=" + startAmount + ", profitFilterSum=" + profitFilterSum + ", profitFilter=" + profitFilter + ", tradingStrategy=" + tradingStrategy + ", technicalIndicator=" + technicalIndicator + ", tradingAsset=" + tradingAsset + ", lossLimit=false, currency=" + currency + ", startBalanceUsd=" + startBalanceUsd + ", finishBalance=" + finishBalance + ", finishBalanceUsd=" + finishBalanceUsd + ", resultBalance=" + resultBalance + ", resultBalanceUsd=" + resultBalanceUsd + ")"
    }
}
