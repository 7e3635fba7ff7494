/*
 * Trading screen state with a chosen asset and indicator plus running and waiting flags; equality,
 * hashing and text cover all four fields.
 */
package unnamed

data class ReadyForTrading(
    val tradingIsRunning: Boolean,
    val asset: Snapshot,
    val indicator: IndicatorType,
    val isWaiting: Boolean,
) : TradingScreenState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyForTrading) return false

        if (tradingIsRunning != other.tradingIsRunning) return false
        if (asset != other.asset) return false
        if (indicator != other.indicator) return false
        if (isWaiting != other.isWaiting) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash, in the same field order as equals, so
        // equal states hash alike.
        var result = tradingIsRunning.hashCode()
        result = 31 * result + asset.hashCode()
        result = 31 * result + indicator.hashCode()
        result = 31 * result + isWaiting.hashCode()
        return result
    }

    /**
     * The nested let calls only rebind each field to a same-named local for the string.
     */
    override fun toString(): String =
        tradingIsRunning.let { tradingIsRunning ->
            asset.let { asset ->
                indicator.let { indicator ->
                    isWaiting.let { isWaiting ->
                        "ReadyForTrading(tradingIsRunning=$tradingIsRunning, asset=$asset, indicator=$indicator, isWaiting=$isWaiting)"
                    }
                }
            }
        }
}
