/*
 * Immutable parameter set for a trading event, with hand-written equals, hashCode and toString.
 * Thirteen constructor arguments are copied into matching properties. Two further flags,
 * oneClickDeals and lossLimit, exist only as the constant false in the hash and in the text.
 * equals and hashCode cover the same thirteen fields in the same order.
 */
package unnamed

class TradingEventParams(accountType: String,
                         assetSelection: AssetSelection,
                         startDealId: String,
                         playTime: Int,
                         startBalance: Double?,
                         startAmount: Long,
                         profitFilterSum: Double?,
                         profitFilter: ProfitFilter,
                         tradingStrategy: String,
                         technicalIndicator: String,
                         tradingAsset: String,
                         currency: String,
                         startBalanceUsd: Double?) {

    val accountType: String
    val assetSelection: AssetSelection
    val startDealId: String
    val playTime: Int
    val startBalance: Double?
    val startAmount: Long
    val profitFilterSum: Double?
    val profitFilter: ProfitFilter
    val tradingStrategy: String
    val technicalIndicator: String
    val tradingAsset: String
    val currency: String
    val startBalanceUsd: Double?

    init {
        // Arguments are stored unchanged with no checks; a null Double stays null and equals
        // another null.
        this.accountType = accountType
        this.assetSelection = assetSelection
        this.startDealId = startDealId
        this.playTime = playTime
        this.startBalance = startBalance
        this.startAmount = startAmount
        this.profitFilterSum = profitFilterSum
        this.profitFilter = profitFilter
        this.tradingStrategy = tradingStrategy
        this.technicalIndicator = technicalIndicator
        this.tradingAsset = tradingAsset
        this.currency = currency
        this.startBalanceUsd = startBalanceUsd
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TradingEventParams) {
            return false
        }
        val a = other.accountType
        if (this.accountType != a) {
            return false
        }
        // assetSelection, and profitFilter further down, are compared by reference, so two
        // distinct instances make the params unequal even if those instances compare equal.
        if (this.assetSelection !== other.assetSelection) {
            return false
        }
        if (startDealId != other.startDealId) {
            return false
        }
        if (playTime != other.playTime) {
            return false
        }
        // Boxed comparison, as with equals()
        if ((startBalance as Any?) != (other.startBalance as Any?)) {
            return false
        }
        if (startAmount != other.startAmount) {
            return false
        }
        // Example: a profitFilterSum of 0.0 against -0.0 is unequal here, while NaN against NaN is
        // equal.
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
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in constructor order, and the running value is multiplied by 31
        // between fields.
        val h0 = accountType.hashCode() * 31
        val h1 = (assetSelection.hashCode() + h0) * 31
        // 1237 stands for the always-false oneClickDeals flag
        val h2 = (((startDealId.hashCode() + h1) * 31 + 1237) * 31 + playTime) * 31
        val e = this.startBalance
        val h3 = (h2 + (e?.hashCode() ?: 0)) * 31
        val f = this.startAmount
        // startAmount is folded as f xor (f ushr 32), so 5 gives 5 and 1L shl 32 gives 1.
        // profitFilterSum is added after that running sum is multiplied by 31.
        val h4 = ((this.profitFilterSum?.hashCode() ?: 0) + (h3 + (f xor (f ushr 32)).toInt()) * 31) * 31
        // hashCombine receives the running value, the multiplier 31 and a string field;
        // tradingStrategy and then technicalIndicator are chained this way.
        val g = HashUtils.hashCombine(HashUtils.hashCombine((profitFilter.hashCode() + h4) * 31, 31, this.tradingStrategy), 31, technicalIndicator)
        // 1237 stands for the always-false lossLimit flag
        val g1 = HashUtils.hashCombine(((tradingAsset.hashCode() + g) * 31 + 1237) * 31, 31, currency)
        val m = this.startBalanceUsd
        // The last field, startBalanceUsd, is added without a final multiply, and null adds 0.
        return g1 + (m?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The text lists the fields in hash order and writes out both constant flags as false.
        return "Params(accountType=" + accountType + ", assetSelection=" + assetSelection + ", startDealId=" + startDealId +
            ", oneClickDeals=false, playTime=" + playTime + ", startBalance=" + startBalance + ", startAmount=" + startAmount +
            ", profitFilterSum=" + profitFilterSum + ", profitFilter=" + profitFilter + ", tradingStrategy=" + tradingStrategy + ", technicalIndicator=" +
            technicalIndicator + ", tradingAsset=" + tradingAsset + ", lossLimit=false, currency=" + currency + ", startBalanceUsd=" + startBalanceUsd + ")"
    }
}
