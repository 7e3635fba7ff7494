/*
 * Analytics event for a trading win-profit filter, labelled with the Trading category followed by
 * " - Win profit filter". Each constructor field becomes a snake_case property: the four balances
 * are nullable numbers, and the currency and the result amounts are strings.
 */
package unnamed

data class TradingWinProfitFilter(
    val finishBalance: Double?,
    val finishBalanceUsd: Double?,
    val startBalance: Double?,
    val startBalanceUsd: Double?,
    val currency: String,
    val resultAmount: String,
    val resultAmountUsd: String
) : BaseEvent(
    label = "${EventCategory.Trading} - Win profit filter",
    properties = mapOf(
        Pair("finish_balance", JsonValue.number(finishBalance)),
        Pair("finish_balance_usd", JsonValue.number(finishBalanceUsd)),
        Pair("start_balance", JsonValue.number(startBalance)),
        Pair("start_balance_usd", JsonValue.number(startBalanceUsd)),
        Pair("currency", JsonValue.string(currency)),
        Pair("result_amount", JsonValue.string(resultAmount)),
        Pair("result_amount_usd", JsonValue.string(resultAmountUsd)),
    )
), ConfigSource, TaggedEntry
