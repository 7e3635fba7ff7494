/*
 * Describes the event for the end of an automatic one-deal trading run. Its title joins the
 * Trading category name with a fixed suffix, and its properties map copies the run's values from
 * TradingParams. Equality, hash and string form depend only on those params.
 */
package unnamed

/**
 * The oneclick_deals and loss_limit entries are fixed to false, so they never reflect the params.
 */
class TradingOneDealFinishEvent(@JvmField val eventParams: TradingParams) : BaseEvent(
    TextConcat.concat(EventCategory.Trading.name, " - Finish One Deal Auto"),
    Bd1.e(
        Pair("type", zW0.c(eventParams.accountType)),
        Pair("method", zW0.c(eventParams.stopMethod.value)),
        Pair("asset_selection", zW0.c(eventParams.assetSelection.value)),
        Pair("start_deal_id", zW0.c(eventParams.startDealId)),
        Pair("oneclick_deals", zW0.a(false)),
        Pair("play_time", zW0.b(eventParams.playTime)),
        Pair("start_balance", zW0.b(eventParams.startBalance)),
        Pair("start_amount", zW0.b(eventParams.startAmount)),
        Pair("profit_filter_sum", zW0.b(eventParams.profitFilterSum)),
        Pair("profit_filter", zW0.c(eventParams.profitFilter.value)),
        Pair("trading_strategy", zW0.c(eventParams.tradingStrategy)),
        Pair("technical_indicator", zW0.c(eventParams.technicalIndicator)),
        Pair("trading_asset", zW0.c(eventParams.tradingAsset)),
        Pair("loss_limit", zW0.a(false)),
        Pair("currency", zW0.c(eventParams.currency)),
        Pair("start_balance_usd", zW0.b(eventParams.startBalanceUsd)),
        Pair("finish_balance", zW0.b(eventParams.finishBalance)),
        Pair("finish_balance_usd", zW0.b(eventParams.finishBalanceUsd)),
        Pair("result_balance", zW0.b(eventParams.resultBalance)),
        Pair("result_balance_usd", zW0.b(eventParams.resultBalanceUsd))
    )
), TaggedEntry {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TradingOneDealFinishEvent) {
            return false
        }
        // Two events whose params are equal count as equal, since no other state is compared.
        if (eventParams != other.eventParams) {
            return false
        }
        return true
    }

    override fun getProperties(): Map<*, *> = properties

    override fun getTitle(): String = label

    /**
     * Uses the same params as equals, so equal events hash alike.
     */
    override fun hashCode(): Int = eventParams.hashCode()

    override fun toString(): String = "TradingOneDealFinish(eventParams=" + eventParams + ")"
}
