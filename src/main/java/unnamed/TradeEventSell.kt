/*
 * Records a trade balance event: the constructor encodes each argument into the properties map
 * handed to BaseEvent under a fixed label, and also keeps the raw values as typed fields.
 * getProperties returns that map, while getSourceName and getTitle both return the label. Equality
 * and hashing use only the seven fields, not the label or the map.
 */
package unnamed

class TradeEventSell(
    finishBalance: Double?,
    finishBalanceUsd: Double?,
    startBalance: Double?,
    startBalanceUsd: Double?,
    currency: String,
    resultAmount: String,
    resultAmountUsd: String
) : BaseEvent(
    label = "${EventCategory.Trading} - Win demo limit",
    properties = hashMapOf(
        "finish_balance" to JsonNavigator.fromNumber(finishBalance),
        "finish_balance_usd" to JsonNavigator.fromNumber(finishBalanceUsd),
        "start_balance" to JsonNavigator.fromNumber(startBalance),
        "start_balance_usd" to JsonNavigator.fromNumber(startBalanceUsd),
        "currency" to JsonNavigator.fromString(currency),
        "result_amount" to JsonNavigator.fromString(resultAmount),
        "result_amount_usd" to JsonNavigator.fromString(resultAmountUsd)
    )
), ConfigSource, TaggedEntry {
    /**
     * Kept as properties so equals, hashCode and toString can read the raw values rather than the
     * encoded ones.
     */
    val finishBalance: Double? = finishBalance
    val finishBalanceUsd: Double? = finishBalanceUsd
    val startBalance: Double? = startBalance
    val startBalanceUsd: Double? = startBalanceUsd
    val currency: String = currency
    val resultAmount: String = resultAmount
    val resultAmountUsd: String = resultAmountUsd

    /**
     * The payload is the map built at construction.
     */
    override fun getProperties(): Map<String, EncodedValue> {
        return properties
    }

    override fun getSourceName(): String {
        return label
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradeEventSell) return false

        // Casting to Any? makes == call Double.equals instead of IEEE comparison, so NaN equals
        // NaN and 0.0 differs from -0.0, matching the Double.hashCode values used in hashCode; two
        // nulls compare equal.
        if (finishBalance as Any? != other.finishBalance) return false
        if (finishBalanceUsd as Any? != other.finishBalanceUsd) return false
        if (startBalance as Any? != other.startBalance) return false
        if (startBalanceUsd as Any? != other.startBalanceUsd) return false
        if (currency != other.currency) return false
        if (resultAmount != other.resultAmount) return false
        if (resultAmountUsd != other.resultAmountUsd) return false

        return true
    }

    override fun hashCode(): Int {
        // Null balances hash as 0 and each later field folds in as 31 * result + hash, so field
        // order changes the result.
        var result = finishBalance?.hashCode() ?: 0
        result = 31 * result + (finishBalanceUsd?.hashCode() ?: 0)
        result = 31 * result + (startBalance?.hashCode() ?: 0)
        result = 31 * result + (startBalanceUsd?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + resultAmount.hashCode()
        result = 31 * result + resultAmountUsd.hashCode()
        return result
    }

    override fun toString(): String {
        return "TradingWinDemoLimit(finishBalance=$finishBalance, finishBalanceUsd=$finishBalanceUsd, startBalance=$startBalance, startBalanceUsd=$startBalanceUsd, currency=$currency, resultAmount=$resultAmount, resultAmountUsd=$resultAmountUsd)"
    }

    override fun getTitle(): String {
        return label
    }
}
