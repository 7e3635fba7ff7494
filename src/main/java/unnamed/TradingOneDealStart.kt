/*
 * Analytics event for starting an automatic one-deal trade, labelled with the Trading category
 * plus " - Start One Deal Auto". It flattens TradingEventParams into snake_case JSON properties.
 * oneclick_deals and loss_limit are always sent as false, whatever the params hold.
 * asset_selection and profit_filter send the value field of their params. Equality, hash and
 * string form depend only on eventParams.
 */
package unnamed

class TradingOneDealStart(
    val eventParams: TradingEventParams
) :
    BaseEvent(
        label = "${EventCategory.Trading} - Start One Deal Auto",
        properties = mapOf(
            "type" to eventParams.accountType.toJsonValue(),
            "asset_selection" to eventParams.assetSelection.value.toJsonValue(),
            "start_deal_id" to eventParams.startDealId.toJsonValue(),
            "oneclick_deals" to false.toJsonValue(),
            "play_time" to eventParams.playTime.toJsonValue(),
            "start_balance" to eventParams.startBalance.toJsonValue(),
            "start_amount" to eventParams.startAmount.toJsonValue(),
            "profit_filter_sum" to eventParams.profitFilterSum.toJsonValue(),
            "profit_filter" to eventParams.profitFilter.value.toJsonValue(),
            "trading_strategy" to eventParams.tradingStrategy.toJsonValue(),
            "technical_indicator" to eventParams.technicalIndicator.toJsonValue(),
            "trading_asset" to eventParams.tradingAsset.toJsonValue(),
            "loss_limit" to false.toJsonValue(),
            "currency" to eventParams.currency.toJsonValue(),
            "start_balance_usd" to eventParams.startBalanceUsd.toJsonValue()
        )
    ), TaggedEntry {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradingOneDealStart) return false

        // Two events are equal exactly when their eventParams compare equal, whatever the base
        // properties hold.
        if (eventParams != other.eventParams) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same single field as equals, so equal events hash alike.
        return eventParams.hashCode()
    }

    override fun toString(): String {
        return "TradingOneDealStart(eventParams=$eventParams)"
    }
}
