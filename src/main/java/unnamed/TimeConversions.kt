/*
 * Converts durations between DurationUnit values through their java.util.concurrent.TimeUnit.
 */
package unnamed

import java.util.concurrent.TimeUnit

object TimeConversions {

    @JvmStatic
    fun convertDouble(d: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        val sourceTimeUnit: TimeUnit = sourceUnit.timeUnit
        // Gives one source unit in target units. TimeUnit truncates, so this is 0 when the target
        // unit is larger, for example seconds to minutes.
        val convert: Long = targetUnit.timeUnit.convert(1L, sourceTimeUnit)
        if (convert > 0L) {
            return d * convert
        }
        // Target unit is larger than the source unit: divide by the inverse factor
        return d / sourceTimeUnit.convert(1L, targetUnit.timeUnit)
    }

    @JvmStatic
    fun convertLong(l: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and saturates at the Long bounds on overflow.
        return targetUnit.timeUnit.convert(l, sourceUnit.timeUnit)
    }

    @JvmStatic
    fun convertLongUnits(l: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.timeUnit.convert(l, sourceUnit.timeUnit)
    }
}
