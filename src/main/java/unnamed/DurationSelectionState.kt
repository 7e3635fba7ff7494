/*
 * Holds a list of durations together with the chosen bet duration, with hand-written equality,
 * hashing and text form.
 */
package unnamed

public data class DurationSelectionState(
    public val durations: List<Any?>,
    public val betDuration: BetDuration
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DurationSelectionState) {
            return false
        }
        val state: DurationSelectionState = other
        var thisValue: Any? = this.durations
        var otherValue: Any? = state.durations
        if (thisValue != otherValue) {
            return false
        }
        thisValue = this.betDuration
        otherValue = state.betDuration
        // betDuration is compared by reference, so two states holding distinct BetDuration objects
        // are unequal even when those objects are equal. durations is compared by content.
        if (thisValue !== otherValue) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var n: Int = this.durations.hashCode()
        n *= 31
        n += this.betDuration.hashCode()
        return n
    }

    public override fun toString(): String {
        return "DurationSelectionState(durations=$durations, betDuration=$betDuration)"
    }
}
