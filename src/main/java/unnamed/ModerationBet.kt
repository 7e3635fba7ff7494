/*
 * Holds a bet's asset snapshot and indicator type. Equality and hash compare only these two
 * fields, not anything in BetBase, and a null field hashes as 0.
 */
package unnamed

data class ModerationBet(
    val asset: Snapshot?,
    val indicator: IndicatorType?
) : BetBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModerationBet) return false

        if (asset != other.asset) return false
        if (indicator != other.indicator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = asset?.hashCode() ?: 0
        result = 31 * result + (indicator?.hashCode() ?: 0)
        return result
    }
}
