/*
 * Event for stopping trading, built from sixteen settings. The constructor passes BaseEvent a
 * title and a parameter map computed by the companion functions, then stores every argument in a
 * public field. equals and hashCode cover all sixteen fields, so events with equal settings
 * compare equal and hash alike. toString lists the fields in declaration order. getTitle and
 * getProperties return the inherited label and properties.
 */
package unnamed

/**
 * The superclass arguments are computed from the constructor parameters because BaseEvent is built
 * before init assigns the fields. title and parameters must therefore take arguments rather than
 * read fields.
 */
public class TradingStop(
    type: TradeMode,
    assetSelection: AssetSelection,
    tradingStrategy: kotlin.String,
    tradingAsset: kotlin.String,
    technicalIndicator: kotlin.String,
    startAmount: kotlin.Long,
    currency: kotlin.String,
    playTime: kotlin.Int,
    startBalance: kotlin.Double?,
    startBalanceUsd: kotlin.Double?,
    lossLimit: kotlin.Boolean?,
    profitFilter: ProfitFilter,
    profitFilterSum: kotlin.Double?,
    oneclickDeals: kotlin.Boolean,
    startDealId: kotlin.String,
    lossLimitSum: kotlin.Double?,
) : BaseEvent(title(type, assetSelection), parameters(type, assetSelection, tradingStrategy, tradingAsset, technicalIndicator, startAmount, currency, playTime, startBalance, startBalanceUsd, lossLimit, profitFilter, profitFilterSum, oneclickDeals, startDealId, lossLimitSum)), TrackedEvent, TaggedEntry {
    @JvmField
    public val type: TradeMode

    @JvmField
    public val assetSelection: AssetSelection

    @JvmField
    public val tradingStrategy: kotlin.String

    @JvmField
    public val tradingAsset: kotlin.String

    @JvmField
    public val technicalIndicator: kotlin.String

    @JvmField
    public val startAmount: kotlin.Long

    @JvmField
    public val currency: kotlin.String

    @JvmField
    public val playTime: kotlin.Int

    @JvmField
    public val startBalance: kotlin.Double?

    @JvmField
    public val startBalanceUsd: kotlin.Double?

    @JvmField
    public val lossLimit: kotlin.Boolean?

    @JvmField
    public val profitFilter: ProfitFilter

    @JvmField
    public val profitFilterSum: kotlin.Double?

    @JvmField
    public val oneclickDeals: kotlin.Boolean

    @JvmField
    public val startDealId: kotlin.String

    @JvmField
    public val lossLimitSum: kotlin.Double?

    init {
        this.type = type
        this.assetSelection = assetSelection
        this.tradingStrategy = tradingStrategy
        this.tradingAsset = tradingAsset
        this.technicalIndicator = technicalIndicator
        this.startAmount = startAmount
        this.currency = currency
        this.playTime = playTime
        this.startBalance = startBalance
        this.startBalanceUsd = startBalanceUsd
        this.lossLimit = lossLimit
        this.profitFilter = profitFilter
        this.profitFilterSum = profitFilterSum
        this.oneclickDeals = oneclickDeals
        this.startDealId = startDealId
        this.lossLimitSum = lossLimitSum
    }

    /**
     * Checks identity and type first, then compares the fields in declaration order and returns
     * false at the first difference.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TradingStop) {
            return false
        }

        // This cast repeats the smart cast from the is check above, so it cannot fail here.
        val ed: TradingStop = other as TradingStop
        if (this.type != ed.type) {
            return false
        }
        if (this.assetSelection != ed.assetSelection) {
            return false
        }
        if (this.tradingStrategy != ed.tradingStrategy) {
            return false
        }
        if (this.tradingAsset != ed.tradingAsset) {
            return false
        }
        if (this.technicalIndicator != ed.technicalIndicator) {
            return false
        }
        if (this.startAmount != ed.startAmount) {
            return false
        }
        if (this.currency != ed.currency) {
            return false
        }
        if (this.playTime != ed.playTime) {
            return false
        }
        // The cast to Any? makes == call Double.equals instead of IEEE comparison. Two NaN values
        // then match and 0.0 differs from -0.0, which agrees with the hash code. The same applies
        // to the other nullable Double fields.
        if ((this.startBalance as Any?) != (ed.startBalance as Any?)) {
            return false
        }
        if ((this.startBalanceUsd as Any?) != (ed.startBalanceUsd as Any?)) {
            return false
        }
        if (this.lossLimit != ed.lossLimit) {
            return false
        }
        if (this.profitFilter != ed.profitFilter) {
            return false
        }
        if ((this.profitFilterSum as Any?) != (ed.profitFilterSum as Any?)) {
            return false
        }
        if (this.oneclickDeals != ed.oneclickDeals) {
            return false
        }
        if (this.startDealId != ed.startDealId) {
            return false
        }
        if ((this.lossLimitSum as Any?) != (ed.lossLimitSum as Any?)) {
            return false
        }
        return true
    }

    /**
     * Standard 31-multiplier combination over the same sixteen fields that equals compares. For
     * the nullable fields, Kotlin's hashCode extension gives 0 for null.
     */
    public override fun hashCode(): Int {
        var result: Int = type.hashCode()
        result = 31 * result + assetSelection.hashCode()
        result = 31 * result + tradingStrategy.hashCode()
        result = 31 * result + tradingAsset.hashCode()
        result = 31 * result + technicalIndicator.hashCode()
        result = 31 * result + startAmount.hashCode()
        result = 31 * result + currency.hashCode()
        // playTime is an Int, so its value serves as its own hash.
        result = 31 * result + playTime
        result = 31 * result + startBalance.hashCode()
        result = 31 * result + startBalanceUsd.hashCode()
        result = 31 * result + lossLimit.hashCode()
        result = 31 * result + profitFilter.hashCode()
        result = 31 * result + profitFilterSum.hashCode()
        result = 31 * result + oneclickDeals.hashCode()
        result = 31 * result + startDealId.hashCode()
        result = 31 * result + lossLimitSum.hashCode()
        return result
    }

    public override fun toString(): kotlin.String {
        // Lists every field by name in declaration order; a null field prints as null.
        return "TradingStop(type=" + type + ", assetSelection=" + assetSelection + ", tradingStrategy=" + tradingStrategy + ", tradingAsset=" + tradingAsset + ", technicalIndicator=" + technicalIndicator + ", startAmount=" + startAmount + ", currency=" + currency + ", playTime=" + playTime + ", startBalance=" + startBalance + ", startBalanceUsd=" + startBalanceUsd + ", lossLimit=" + lossLimit + ", profitFilter=" + profitFilter + ", profitFilterSum=" + profitFilterSum + ", oneclickDeals=" + oneclickDeals + ", startDealId=" + startDealId + ", lossLimitSum=" + lossLimitSum + ")"
    }

    /**
     * Returns the inherited label, for which the constructor passed the result of title.
     */
    public override fun getTitle(): kotlin.String = label

    /**
     * Returns the inherited properties, for which the constructor passed the parameters map.
     */
    public override fun getProperties(): Map<kotlin.String, *> = properties

    public companion object {
        /**
         * Depends only on the mode: the category text, then " - Stop ", then type.value. All other
         * settings appear only in the parameters.
         */
        internal fun title(type: TradeMode, assetSelection: AssetSelection): kotlin.String {
            return "${EventCategory.Trading} - Stop " + type.value
        }

        /**
         * The key count depends on the mode. TOTAL puts nothing. REAL puts the thirteen deal keys
         * plus loss_limit and loss_limit_sum, fifteen in all. Any other mode puts only the
         * thirteen deal keys.
         */
        internal fun parameters(type: TradeMode, assetSelection: AssetSelection, tradingStrategy: kotlin.String, tradingAsset: kotlin.String, technicalIndicator: kotlin.String, startAmount: kotlin.Long, currency: kotlin.String, playTime: kotlin.Int, startBalance: kotlin.Double?, startBalanceUsd: kotlin.Double?, lossLimit: kotlin.Boolean?, profitFilter: ProfitFilter, profitFilterSum: kotlin.Double?, oneclickDeals: kotlin.Boolean, startDealId: kotlin.String, lossLimitSum: kotlin.Double?): Map<kotlin.String, JsonValue> {
            val values = ParamsBuilder<kotlin.String, JsonValue>()
            // The total mode sends no deal details; only the real mode adds the loss limit
            if (type != TradeMode.TOTAL) {
                // assetSelection and profitFilter are sent as their value strings.
                values.put("asset_selection", JsonNavigator.ofString(assetSelection.value))
                values.put("trading_strategy", JsonNavigator.ofString(tradingStrategy))
                values.put("trading_asset", JsonNavigator.ofString(tradingAsset))
                values.put("technical_indicator", JsonNavigator.ofString(technicalIndicator))
                values.put("start_amount", JsonNavigator.ofNumber(startAmount))
                values.put("currency", JsonNavigator.ofString(currency))
                values.put("play_time", JsonNavigator.ofNumber(playTime))
                // Nullable balances and sums are passed to ofNumber as they are, null included.
                values.put("start_balance", JsonNavigator.ofNumber(startBalance))
                values.put("start_balance_usd", JsonNavigator.ofNumber(startBalanceUsd))
                values.put("profit_filter", JsonNavigator.ofString(profitFilter.value))
                values.put("profit_filter_sum", JsonNavigator.ofNumber(profitFilterSum))
                values.put("oneclick_deals", JsonNavigator.ofBoolean(oneclickDeals))
                values.put("start_deal_id", JsonNavigator.ofString(startDealId))
            }
            if (type == TradeMode.REAL) {
                var lossLimitString: kotlin.String? = null
                // A true flag becomes on, false becomes off, and a missing flag stays null.
                // Example: REAL with lossLimit false and lossLimitSum 50.0 adds loss_limit off and
                // loss_limit_sum 50.0.
                if (lossLimit != null) {
                    lossLimitString = if ((lossLimit) as kotlin.Boolean) "on" else "off"
                } else {
                    lossLimitString = null
                }
                // loss_limit is sent as a string even though the setting is a Boolean.
                values.put("loss_limit", JsonNavigator.ofString(lossLimitString))
                values.put("loss_limit_sum", JsonNavigator.ofNumber(lossLimitSum))
            }
            // Builds the map that the title and properties getters expose.
            return values.build()
        }
    }
}
