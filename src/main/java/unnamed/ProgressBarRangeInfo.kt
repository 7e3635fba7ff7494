/*
 * Value holder for a progress position, its range and its step count, with equality and hashing
 * based on all three values.
 */
package unnamed

class ProgressBarRangeInfo(val current: Float, val range: FloatValueRange, val steps: Int) {
    /**
     * NaN is rejected when the object is built, so current always compares equal to itself in
     * equals.
     */
    init {
        require(!java.lang.Float.isNaN(current)) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        return current == other.current && range == other.range && steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=" + current + ", range=" + range + ", steps=" + steps + ')'
    }

    companion object {
        /**
         * A zero position in a zero-width range with no steps.
         */
        val DEFAULT: ProgressBarRangeInfo = ProgressBarRangeInfo(0f, FloatValueRange(0f, 0f), 0)
    }
}
