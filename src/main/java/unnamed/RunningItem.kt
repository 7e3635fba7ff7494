/*
 * Immutable record of a running trading item, with value equality over all eight constructor
 * properties, a hash code built from the same properties, and a readable text form labelled
 * "Running".
 */
package unnamed

class RunningItem(


    val id: String,

    val strategy: TradingStrategy,

    val profitLimit: PriceLimit,

    val profit: Double,

    val accountId: String,

    val indicatorType: IndicatorType,

    val isAutoSelectAsset: Boolean,

    val lossLimit: PriceLimit?,

    ): Outcome(), RunningItem2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RunningItem) return false

        if (id != other.id) return false
        if (strategy != other.strategy) return false
        if (profitLimit != other.profitLimit) return false
        // Double.compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches Double.hashCode and keeps equal items hashing alike.
        if (profit.compareTo(other.profit) != 0) return false
        if (accountId != other.accountId) return false
        if (indicatorType != other.indicatorType) return false
        if (isAutoSelectAsset != other.isAutoSelectAsset) return false
        if (lossLimit != other.lossLimit) return false

        return true
    }
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + strategy.hashCode()
        result = 31 * result + profitLimit.hashCode()
        result = 31 * result + profit.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + indicatorType.hashCode()
        result = 31 * result + isAutoSelectAsset.hashCode()
        // A null lossLimit adds 0, so an item without a loss limit still gets a stable hash; it
        // stays unequal to one whose limit happens to hash to 0.
        result = 31 * result + (lossLimit?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "Running(id=$id, strategy=$strategy, profitLimit=$profitLimit, profit=$profit, accountId=$accountId, indicatorType=$indicatorType, isAutoSelectAsset=$isAutoSelectAsset, lossLimit=$lossLimit)"
    }
}
