/*
 * Holds a profit, its limit and an account id as a payload labeled "profit_limit". Equality
 * compares all three fields.
 */
package unnamed

class ProfitLimit(
    val profit: Double,
    val profitLimit: Double,
    val accountId: String
) : CommonUtils2() {

    override fun label(): String {
        return "profit_limit"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProfitLimit)
            return false
        val limit = other
        val otherProfit = limit.profit
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        if (java.lang.Double.compare(this.profit, otherProfit) != 0)
            return false
        if (java.lang.Double.compare(this.profitLimit, limit.profitLimit) != 0)
            return false
        if (this.accountId != limit.accountId)
            return false
        return true
    }

    override fun hashCode(): Int {
        val profitBits = java.lang.Double.doubleToLongBits(this.profit)
        val limitBits = java.lang.Double.doubleToLongBits(this.profitLimit)
        // Folds each double's bits to an Int by xoring the high and low halves, then returns
        // (profitHash*31 + limitHash)*31 + accountIdHash.
        return this.accountId.hashCode() + ((profitBits xor (profitBits ushr 32)).toInt() * 31 + (limitBits ushr 32 xor limitBits).toInt()) * 31
    }

    override fun toString(): String {
        return "ProfitLimit(profit=${this.profit}, profitLimit=${this.profitLimit}, accountId=${this.accountId})"
    }
}
