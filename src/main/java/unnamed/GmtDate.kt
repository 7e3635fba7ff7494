/*
 * Holds a broken-down date together with its timestamp. Ordering uses only the timestamp, while
 * equality and hashing use all nine fields. As a result, two instances with the same timestamp but
 * differing fields compare as 0 yet are not equal.
 */
package unnamed

import java.util.Calendar
import java.util.Locale

class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {
    /**
     * Long.compareTo avoids the overflow that subtracting timestamps could cause; for example,
     * timestamps 5 and 9 give a negative result.
     */
    override operator fun compareTo(other: GmtDate): Int {
        return this.timestamp.compareTo(other.timestamp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmtDate) return false
        return seconds == other.seconds &&
                minutes == other.minutes &&
                hours == other.hours &&
                dayOfWeek == other.dayOfWeek &&
                dayOfMonth == other.dayOfMonth &&
                dayOfYear == other.dayOfYear &&
                month == other.month &&
                year == other.year &&
                timestamp == other.timestamp
    }

    /**
     * A standard 31-multiplier chain over the fields in declaration order, seeded with seconds;
     * Int overflow simply wraps. It must cover every field that equals checks, so that equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        val r1 = seconds
        val r1a = (31 * r1) + minutes
        val r1b = (31 * r1a) + hours
        var result = r1b
        result = (31 * result) + dayOfWeek.hashCode()
        result = (31 * result) + dayOfMonth
        result = (31 * result) + dayOfYear
        result = (31 * result) + month.hashCode()
        result = (31 * result) + year
        result = (31 * result) + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "GMTDate(seconds=$seconds, " +
                "minutes=$minutes, " +
                "hours=$hours, " +
                "dayOfWeek=$dayOfWeek, " +
                "dayOfMonth=$dayOfMonth, " +
                "dayOfYear=$dayOfYear, " +
                "month=$month, " +
                "year=$year, " +
                "timestamp=$timestamp)"
    }

    companion object {
        init {
            val calendar = Calendar.getInstance(CalendarHelper.gmtZone, Locale.ROOT)!!
            CalendarHelper.setTime(calendar, 0L)
        }
    }
}
