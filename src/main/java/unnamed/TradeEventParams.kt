package unnamed

/** What the robot's start event reports (TradeEvent): the trade's settings and the balance it starts from. */
data class TradeEventParams(
    val type: TradeMode,
    val assetSelection: AssetSelection,
    val tradingStrategy: String,
    val tradingAsset: String,
    val technicalIndicator: String,
    val startAmount: Long,
    val currency: String,
    val playTime: Int,
    val startBalance: Double?,
    val startBalanceUsd: Double?,
    val lossLimit: Boolean?,
    val profitFilter: ProfitFilter,
    val profitFilterSum: Double?,
    val oneclickDeals: Boolean,
    val startDealId: String,
    val lossLimitSum: Double?,
)
