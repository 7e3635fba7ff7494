/*
 * An event whose name joins the trading category with the mode's value and whose properties are
 * built once from TradeEventParams. The companion builds the property map: TOTAL mode gets no
 * general fields, any other mode gets them, and REAL mode also gets the loss-limit fields.
 */
package unnamed

data class TradeEvent(
    val eventParams: TradeEventParams
) : BaseEvent(
    "${EventCategory.Trading} - Start ${eventParams.type.value}",
    buildProperties(eventParams)
), ConfigSource, TaggedEntry {
    /**
     * Both name getters return the label.
     */
    override fun getProperties(): Map<String, *> = properties
    override fun getSourceName(): String = label
    override fun getTitle(): String = label

    /**
     * Overridden so the text shows TradingStart rather than the data class's generated TradeEvent
     * form.
     */
    override fun toString() = "TradingStart(eventParams=$eventParams)"

    companion object {
        private fun buildProperties(eventParams: TradeEventParams): Map<String, JsonValue> {
            val type = eventParams.type
            val builderStartIndicator = ParamsBuilder<String, JsonValue>()

            // Every mode except TOTAL records the thirteen general fields; a REAL event, for
            // example, carries these plus the two loss-limit keys, fifteen in total, while a TOTAL
            // event's map is empty.
            if (type != TradeMode.TOTAL) {
                builderStartIndicator.put("asset_selection", JsonNavigator.ofString(eventParams.assetSelection.value))
                builderStartIndicator.put("trading_strategy", JsonNavigator.ofString(eventParams.tradingStrategy))
                builderStartIndicator.put("trading_asset", JsonNavigator.ofString(eventParams.tradingAsset))
                builderStartIndicator.put("technical_indicator", JsonNavigator.ofString(eventParams.technicalIndicator))
                builderStartIndicator.put("start_amount", JsonNavigator.ofNumber(eventParams.startAmount))
                builderStartIndicator.put("currency", JsonNavigator.ofString(eventParams.currency))
                builderStartIndicator.put("play_time", JsonNavigator.ofNumber(eventParams.playTime))
                builderStartIndicator.put("start_balance", JsonNavigator.ofNumber(eventParams.startBalance))
                builderStartIndicator.put("start_balance_usd", JsonNavigator.ofNumber(eventParams.startBalanceUsd))
                builderStartIndicator.put("profit_filter", JsonNavigator.ofString(eventParams.profitFilter.value))
                builderStartIndicator.put("profit_filter_sum", JsonNavigator.ofNumber(eventParams.profitFilterSum))
                builderStartIndicator.put("oneclick_deals", JsonNavigator.ofBoolean(eventParams.oneclickDeals))
                builderStartIndicator.put("start_deal_id", JsonNavigator.ofString(eventParams.startDealId))
            }

            if (type == TradeMode.REAL) {
                // The nullable lossLimit becomes "on" or "off", and null stays null before being
                // passed to ofString.
                builderStartIndicator.put("loss_limit", JsonNavigator.ofString(eventParams.lossLimit?.let { if (it) "on" else "off" }))
                builderStartIndicator.put("loss_limit_sum", JsonNavigator.ofNumber(eventParams.lossLimitSum))
            }

            return builderStartIndicator.build()
        }
    }
}
