/*
 * Analytics event for a trading loss limit. Construction fixes the label under the Trading
 * category and builds the property map once from the constructor values, wrapping the five doubles
 * as numbers and the four strings as strings. The TrackedEvent and TaggedEntry methods only expose
 * that label and map, so the source name and the title are the same text.
 */
package unnamed

data class LossLimit2(
    val lossLimit: Double?,
    val finishBalance: Double?,
    val finishBalanceUsd: Double?,
    val startBalance: Double?,
    val startBalanceUsd: Double?,
    val currency: String,
    val resultAmount: String,
    val resultAmountUsd: String,
    val startDealId: String,
) : BaseEvent(
    label = "${EventCategory.Trading} - Loss limit",
    properties = mapOf(
        "loss_limit" to JsonNavigator.fromNumber(lossLimit),
        "finish_balance" to JsonNavigator.fromNumber(finishBalance),
        "finish_balance_usd" to JsonNavigator.fromNumber(finishBalanceUsd),
        "start_balance" to JsonNavigator.fromNumber(startBalance),
        "start_balance_usd" to JsonNavigator.fromNumber(startBalanceUsd),
        "currency" to JsonNavigator.fromString(currency),
        "result_amount" to JsonNavigator.fromString(resultAmount),
        "result_amount_usd" to JsonNavigator.fromString(resultAmountUsd),
        "start_deal_id" to JsonNavigator.fromString(startDealId),
    ),
), TrackedEvent, TaggedEntry {

    /**
     * The map is built at construction, so copy() with new values builds a fresh map rather than
     * changing this one.
     */
    override fun getProperties() = properties

    override fun getSourceName() = label

    override fun getTitle() = label

    /**
     * The printed name is LossLimit, not the class name LossLimit2.
     */
    override fun toString(): String =
        "LossLimit(lossLimit=$lossLimit, finishBalance=$finishBalance, finishBalanceUsd=$finishBalanceUsd, " +
            "startBalance=$startBalance, startBalanceUsd=$startBalanceUsd, currency=$currency, " +
            "resultAmount=$resultAmount, resultAmountUsd=$resultAmountUsd, startDealId=$startDealId)"
}
