/*
 * Groups betting settings into one immutable data value: limits, strategy amounts, deposits,
 * crypto flags and asset filters.
 */
package unnamed

data class BetConfig(
    val maxEarnDemo: Int,
    val initBet: Int,
    val strategiesAmounts: LinkedHashMap<Any, Any>,
    val doubleStrategiesAmounts: LinkedHashMap<Any,Any>,
    val recommendedDeposit: Map<Any,Any>,
    val isCryptoEnabledGoogle: Boolean,
    val isCryptoEnabledHuawei: Boolean,
    val filterAssetId: List<Any>
)
